// Stand-in for Luban (top.zibin:Luban, image compression; not served): which paths to compress.
package top.zibin.luban;

public interface CompressionPredicate {
    /**
     * @return true to compress the file at path, false to pass it through
     */
    boolean apply(String path);
}
