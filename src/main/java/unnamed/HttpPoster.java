/*
 * Wraps a MIDP HttpConnection for one POST exchange, with each step called on its own. send opens
 * the connection as a POST with a "Connection: close" header and opens its output stream, and
 * releases everything if either step fails. writeString and flush push the request body, and
 * readAll opens the response afterwards and returns the whole body as one string. All steps share
 * the connection and stream fields, so calls must run in the order send, writes, flush, readAll,
 * and then close.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import tj.pardokht.app.LocalizedStrings;

/**
 * A very simple HTTP poster class.
 * Allows separate handling of calling send method, opening output stream,
 * writing strings to it, flushing the output and
 * reading from response stream as a string.
 */
public final class HttpPoster {
    private HttpConnection connection = null;
    private DataOutputStream outputStream = null;
    private DataInputStream inputStream = null;
    
    /**
     * Holds the status read by openInput; it stays HTTP_OK until a reply has been opened.
     */
    private int responseCode = HttpConnection.HTTP_OK;
    
    public HttpPoster() {
            connection = null;
            outputStream = null;
            inputStream = null;
    }
    
    public final boolean send(String url) {
            // If open succeeds but the output stream can't be opened, close still releases the
            // connection that open created.
            if (open(url) && openOutput()) return true;
            close();
            return false;
    }
    
    public final void close() {
            // Each resource is closed in its own try, so a failing close doesn't skip the others;
            // nulling the fields makes a second close do nothing.
            if (inputStream != null) {
                    try {
                            inputStream.close();
                    } catch (Exception e) {
                    }
                    inputStream = null;
            }
            if (outputStream != null) {
                    try {
                            outputStream.close();
                    } catch (Exception e) {
                    }
                    outputStream = null;
            }
            if (connection != null) {
                    try {
                            connection.close();
                    } catch (Exception e) {
                    }
                    connection = null;
            }
    }
    
    private boolean open(String url) {
            try {
                    // Passing true asks the platform to raise timeout exceptions, which end up in
                    // the catch below as a failed open.
                    connection = (HttpConnection) Connector.open (url,
                                    Connector.READ_WRITE, true);
                    connection.setRequestMethod(HttpConnection.POST);
                    connection.setRequestProperty("Connection", "close");
            } catch (Exception e) {
                    return false; // open failed
            }
            return true;
    }
    
    private boolean openOutput() {
            try {
                    outputStream = connection.openDataOutputStream();
            } catch (Exception e) {
                    return false;
            }
            if (outputStream != null) return true;
            return false;
    }
    
    private boolean openInput() {
            try {
                    inputStream = connection.openDataInputStream();
                    // The input stream is opened before the status is read; a status other than
                    // HTTP_OK returns false but leaves that stream assigned.
                    responseCode = connection.getResponseCode();
                    if (responseCode != HttpConnection.HTTP_OK) return false;
            } catch (Exception e) {
                    return false;
            }
            if (inputStream != null) return true;
            return false;
    }
    
    private boolean writeBytes(byte[] data) {
            // With no output stream nothing is written, and the method still returns true.
            if (outputStream != null) {
                    try {
                            outputStream.write(data, 0, data.length);
                    } catch (Exception e) {
                            return false;
                    }
            }
            return true;
    }
    
    public final boolean writeString(String text) {
            // The request is written in UTF-8, the encoding it declares and the one readAll decodes
            // the reply in.
            try {
                    return writeBytes(text.getBytes("utf-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                    return false;
            }
    }
    
    public final boolean flush() {
            try {
                    // If send never opened an output stream, the NullPointerException is caught
                    // here and flush reports false.
                    outputStream.flush();
                    return true;
            } catch (Exception e) {
                    return false;
            }
    }
    
    public final String readAll() throws IOException {
            // The input stream is opened on the first call, after the request body has been
            // written. A reply that can't be opened, or one with a status other than HTTP_OK, throws.
            if (inputStream == null && !openInput())
                    throw new IOException(LocalizedStrings.MessageNoServerAccess[AppSettings.languageIndex]);
            
            byte[] buf = new byte[1024];
            byte[] res = new byte[0];
            byte[] prevRes = null;
            int n;
            
            // Each pass grows the result by exactly the bytes just read, so reads of 1024 and then
            // 300 bytes leave a 1324-byte array.
            while ((n = inputStream.read(buf)) != -1) {
                    prevRes = res;
                    res = new byte[prevRes.length + n];
                    
                    System.arraycopy(prevRes, 0, res, 0, prevRes.length);
                    System.arraycopy(buf, 0, res, prevRes.length, n);
            }
            
            // Decoding only once all bytes are in keeps multibyte UTF-8 characters whole when they
            // fall across a 1024-byte chunk boundary.
            return new String(res, "utf-8");
    }
}
