/*
 * Reports each processed file's position, counting from zero, together with its name, as
 * FileMover.hideFiles calls it.
 */
package utils;

public interface ProgressCallback {
    void onProgress(int position, String name);
}
