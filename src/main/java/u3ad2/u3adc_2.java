/*
 * Uninstantiable final class, private constructor only, annotated with Kotlin multi-file facade
 * metadata.
 */
package u3ad2;

@kotlin.Metadata(d1 = {"kotlin/PreconditionsKt__AssertionsJVMKt", "kotlin/PreconditionsKt__PreconditionsKt"}, k = 4, mv = {1, 6, 0}, xi = 49)
public final class u3adc_2 extends u4085 {
    private u3adc_2() {
    }
}
