/*
 * Final class with only a private constructor, annotated with Kotlin multi-file facade metadata.
 */
package u3ad2;

@kotlin.Metadata(d1 = {"kotlin/StandardKt__StandardKt", "kotlin/StandardKt__SynchronizedKt"}, k = 4, mv = {1, 6, 0}, xi = 49)
public final class u15ca_2 extends u99d_2 {
    private u15ca_2() {
    }
}
