/*
 * Keeps one permission name as a constant string for code to reference.
 */
package elvizo.story.desi.com.desistory;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "elvizo.story.desi.com.desistory.permission.C2D_MESSAGE";
    }
}
