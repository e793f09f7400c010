/*
 * Computes MD5 digests of files, streams and strings and writes them as lowercase hex. The two
 * getFileMD5String overloads and getStringMD5 share one static MessageDigest created in the static
 * block. They are static synchronized, so two callers cannot feed bytes into it at the same time,
 * and each ends with digest(), which returns the hash and resets the instance for the next call.
 * getFileMD5 instead creates its own MessageDigest on every call and returns raw bytes, which
 * bytes2HexString can turn into hex. Both hex converters map each byte to two characters through
 * hexDigits.
 */
package com.mivotec.common.basedata.utils;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util
{
    /**
     * The index is always a 4-bit value from 0 to 15, so the table must hold these 16 lowercase
     * digits in this order.
     */
    protected static char hexDigits[] =
        { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c',
                'd', 'e', 'f' };

    /**
     * Shared mutable state for every synchronized hashing method. It stays null if getInstance
     * throws in the static block.
     */
    protected static MessageDigest messagedigest = null;

    static
    {
        try
        {
            messagedigest = MessageDigest.getInstance("MD5");
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads the file in 1024-byte chunks into the shared digest. If reading fails, the digest is
     * reset before the exception is rethrown, so this file's partial bytes do not carry into the
     * next caller's hash. The stream is closed in finally on both paths.
     */
    public static synchronized String getFileMD5String(File file) throws IOException
    {
        FileInputStream in = null;
        try
        {
            in = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) > 0)
            {
                messagedigest.update(buffer, 0, len);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            messagedigest.reset();
            throw e;
        }
        finally
        {
            if (in != null)
            {
                in.close();
            }
        }
        // digest() finishes the hash and also resets messagedigest. An empty file gives the MD5 of
        // zero bytes.
        return bufferToHex(messagedigest.digest());
    }

    /**
     * Hashes a caller-supplied stream and closes it whether the method succeeds or fails. The
     * caller must not use the stream afterwards.
     */
    public static synchronized String getFileMD5String(InputStream in) throws IOException
    {
        byte[] buffer = new byte[1024];
        int len;
        try
        {
            while ((len = in.read(buffer)) > 0)
            {
                messagedigest.update(buffer, 0, len);
            }
        }
        catch (IOException e)
        {
            messagedigest.reset();
            throw e;
        }
        finally
        {
            if (in != null)
            {
                in.close();
            }
        }
        return bufferToHex(messagedigest.digest());
    }

    public static synchronized String getStringMD5(String str)
    {
        // Null or empty input returns "" instead of the MD5 of an empty string.
        if (TextUtils.isEmpty(str))
        {
            return "";
        }
        // getBytes() with no argument encodes with the platform default charset.
        byte[] bytes = str.getBytes();
        messagedigest.update(bytes);
        return bufferToHex(messagedigest.digest());
    }

    private static synchronized String bufferToHex(byte bytes[])
    {
        return bufferToHex(bytes, 0, bytes.length);
    }

    /**
     * Reads count bytes from offset. The output is always 2*count characters, for example 16
     * digest bytes give 32 hex characters.
     */
    private static synchronized String bufferToHex(byte bytes[], int offset, int count)
    {
        StringBuilder stringbuffer = new StringBuilder(2 * count);
        int end = offset + count;
        for (int i = offset; i < end; i++)
        {
            appendHexPair(bytes[i], stringbuffer);
        }
        return stringbuffer.toString();
    }

    /**
     * Masking before the shift keeps the sign out of the high nibble. For byte -1 (0xff), (bt &
     * 0xf0) >> 4 is 15 and bt & 0xf is 15, which appends "ff".
     */
    private static synchronized void appendHexPair(byte bt,
                                                   StringBuilder stringbuffer)
    {
        char c0 = hexDigits[(bt & 0xf0) >> 4];
        char c1 = hexDigits[bt & 0xf];
        stringbuffer.append(c0);
        stringbuffer.append(c1);
    }

    /***********
     * 根据字节数据生成16进制字符串
     *
     * @param bytes
     * @return
     ***********/

    public static String bytes2HexString(final byte[] bytes)
    {
        // Null input and zero-length input both give "".
        if (bytes == null)
        {
            return "";
        }
        final int len = bytes.length;

        if (len <= 0)
        {
            return "";
        }
        // len << 1 equals 2 * len, which is two characters per byte.
        final char[] str = new char[len << 1];
        int index = 0;
        for (int i = 0; i < len; i++)
        {
            // The shift copies the sign bit in, and the & 0x0F after it strips that again. For
            // byte 0xAB (-85), -85 >> 4 is -6, and -6 & 0x0F is 10, which maps to 'a', so the pair
            // is "ab".
            str[index++] = hexDigits[(bytes[i] >> 4) & 0x0F];
            str[index++] = hexDigits[bytes[i] & 0x0F];
        }
        return new String(str);
    }

    /**
     * Returns the raw 16-byte MD5, or null if the file is null or opening or reading it throws.
     * Errors are only printed. A new MessageDigest per call means no lock is needed.
     */
    public static byte[] getFileMD5(File file)
    {
        if (file == null)
        {
            return null;
        }
        DigestInputStream digestInputStream = null;
        try
        {
            FileInputStream fis = new FileInputStream(file);
            MessageDigest md = MessageDigest.getInstance("MD5");
            digestInputStream = new DigestInputStream(fis, md);
            byte[] buffer = new byte[128 * 1024];
            // DigestInputStream updates md on every read, so the loop body is empty. The 128 KB
            // buffer only sets the chunk size.
            while (digestInputStream.read(buffer) > 0)
                ;
            md = digestInputStream.getMessageDigest();
            return md.digest();
        }
        catch (NoSuchAlgorithmException | IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Closing the DigestInputStream also closes the FileInputStream it wraps.
            closeIo(digestInputStream);
        }
        return null;
    }

    /**
     * Closes each non-null argument and prints close failures instead of throwing them, so a call
     * from a finally block cannot replace the method's result.
     */
    private static void closeIo(Closeable... closeables)
    {
        if (closeables == null || closeables.length <= 0)
        {
            return;
        }
        for (Closeable closeable : closeables)
        {
            if (closeable != null)
            {
                try
                {
                    closeable.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

}
