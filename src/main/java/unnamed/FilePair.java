/*
 * Passes an output file, input file and suffix unchanged to FileOperation.
 */
package unnamed;

import java.io.File;

public final class FilePair extends FileOperation {
    public FilePair(File fileOut, File fileIn, String suffix) {
        super(fileOut, fileIn, suffix);
    }
}
