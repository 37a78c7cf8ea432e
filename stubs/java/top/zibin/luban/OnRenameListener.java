// Stand-in for Luban (top.zibin:Luban, image compression; not served): names the compressed file.
package top.zibin.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
