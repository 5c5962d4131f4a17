package u3ad2;

/**
 * The merged parts of the Kotlin facade PreconditionsKt that a class here extends; they hold no members
 * of their own.
 */
public abstract class u4085 {
}
