/*
 * Stand-in for top.zibin.luban.CompressionPredicate (Luban image compressor, no registry serves
 * it): false leaves the file as it is.
 */
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
