/*
 * Builds a multipart/form-data body in memory. Each add call appends a boundary line, the part
 * headers, a blank line, the value and a CRLF to one shared buffer, and getContent copies that
 * buffer and appends the closing boundary. The boundary is fixed for the life of the instance, so
 * getContentType and getContent must come from the same object. getContent leaves the buffer as it
 * is, so later parts are added after the earlier ones and appear in the next getContent result.
 */
package com.cydetec.foreman.infrastructure.utils.general;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * multipart/form-data 请求体：逐个加文字段和文件段，最后 getContent() 取出整个请求体。
 */
public class MultipartEntity {

    private static final String CRLF = "\r\n";
    private static final String DEFAULT_MIME = "application/octet-stream";

    /**
     * A random UUID with its dashes removed adds 32 hex characters after the prefix, making the
     * boundary unlikely to occur inside part data.
     */
    private final String mBoundary = "----foreman" + UUID.randomUUID().toString().replace("-", "");
    private final ByteArrayOutputStream mOut = new ByteArrayOutputStream();

    public void addStringPart(String name, String value) {
        writePartHeader("Content-Disposition: form-data; name=\"" + name + "\"" + CRLF
                + "Content-Type: text/plain; charset=UTF-8" + CRLF);
        // A null value becomes an empty part rather than the text "null".
        write((value == null ? "" : value) + CRLF);
    }

    /**
     * @param mime 为空时用 application/octet-stream
     */
    public void addBinaryPart(String name, byte[] data, String mime, String fileName) {
        writeFileHeader(name, mime, fileName);
        // data must be non-null, since its length is read directly.
        mOut.write(data, 0, data.length);
        write(CRLF);
    }

    public void addFilePart(String name, File file, String fileName) {
        writeFileHeader(name, DEFAULT_MIME, fileName);
        // try-with-resources closes the file even when reading fails; the IOException is rethrown
        // unchecked so callers need no throws clause, and the part header written just before
        // stays in the buffer.
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                mOut.write(buf, 0, n);
            }
        } catch (IOException e) {
            throw new RuntimeException("Failed to read file part: " + name, e);
        }
        write(CRLF);
    }

    public String getContentType() {
        return "multipart/form-data; boundary=" + mBoundary;
    }

    /** 已加的各段加上结束分隔线 */
    public byte[] getContent() {
        // Builds a new array on each call, leaving mOut untouched.
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        byte[] parts = mOut.toByteArray();
        all.write(parts, 0, parts.length);
        // The closing delimiter is the boundary with two trailing dashes, for example
        // "------foreman" followed by the 32 hex characters and then "--".
        byte[] end = ("--" + mBoundary + "--" + CRLF).getBytes(StandardCharsets.UTF_8);
        all.write(end, 0, end.length);
        return all.toByteArray();
    }

    private void writeFileHeader(String name, String mime, String fileName) {
        // Without a filename attribute in Content-Disposition, servers treat a part as a plain
        // field rather than an uploaded file.
        writePartHeader("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName + "\"" + CRLF
                + "Content-Type: " + (mime == null || mime.length() == 0 ? DEFAULT_MIME : mime) + CRLF);
    }

    private void writePartHeader(String headers) {
        // Each part begins with "--" plus the boundary; the extra CRLF after the headers produces
        // the blank line that separates headers from content.
        write("--" + mBoundary + CRLF + headers + CRLF);
    }

    private void write(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        mOut.write(b, 0, b.length);
    }
}
