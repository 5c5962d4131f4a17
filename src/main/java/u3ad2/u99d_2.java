package u3ad2;

/**
 * The merged parts of the Kotlin facade StandardKt that a class here extends; they hold no members
 * of their own.
 */
public abstract class u99d_2 {
}
