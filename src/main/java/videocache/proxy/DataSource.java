/*
 * Declares a byte store that is opened, read at offsets, written to, sized and closed, where each
 * I/O step can throw o.
 */
package videocache.proxy;

import com.vivo.mobilead.m.o;

/**
 * Source for data.
 *
 */
public interface DataSource {
    // 从offset处读取最多length字节到buffer
    int read(byte[] buffer, long offset, int length) throws o;

    void open() throws o;

    long length() throws o;

    // 写入data的前length字节
    void write(byte[] data, int length) throws o;

    void close() throws o;

    boolean isCompleted();
}
