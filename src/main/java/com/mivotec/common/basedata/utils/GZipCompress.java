/*
 * Compresses and decompresses in two formats: zlib streams through Deflater and Inflater for UTF-8
 * strings, and gzip through GZIPOutputStream and GZIPInputStream for byte arrays and streams.
 * deflater pairs with inflater and compress pairs with decompress; the two formats cannot read
 * each other's output. The byte-array gzip methods wrap the stream versions in in-memory streams.
 */
package com.mivotec.common.basedata.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.Inflater;

public class GZipCompress {

    public static final int BUFFER = 1024;

    /**
     * Null or empty input returns null, not an empty array. The chunk buffer is as long as the
     * input, and deflate is called until finished, so the output may be longer than the input.
     * Example: a 10-byte string uses a 10-byte buffer, and the zlib header and checksum can push
     * the result past 10 bytes over several passes.
     */
    public static byte[] deflater(String input){
        if(input == null || input.length() == 0){
            return null;
        }
        byte[] data = (byte[])null;

        try {
            data = input.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 设置输入后循环调用 deflate，按块写入输出流
        byte[] output = new byte[data.length];
        Deflater compresser = new Deflater();
        compresser.setInput(data);
        compresser.finish();
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
        while (!compresser.finished()) {
            bos.write(output, 0, compresser.deflate(output));
        }
        output = bos.toByteArray();

        // end frees the Deflater's native zlib memory.
        compresser.end();
        return output;
    }

    /**
     * 压缩
     *
     * @param data 待压缩数据
     * @return byte[] 压缩后的数据
     */
    public static byte[] compress(byte[] data) throws Exception {
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // 压缩
        compress(bais, baos);

        byte[] output = baos.toByteArray();

        // Byte-array streams hold no system resources, so these flush and close calls after
        // toByteArray do not change the output.
        baos.flush();
        baos.close();

        bais.close();

        return output;
    }

    /**
     * 解压缩
     *
     * @param data 待解压缩的数据
     * @return byte[] 解压缩后的数据
     */
    public static byte[] decompress(byte[] data) throws Exception {
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // 解压缩
        decompress(bais, baos);

        data = baos.toByteArray();

        baos.flush();
        baos.close();

        bais.close();

        return data;
    }

    /**
     * 压缩
     *
     * @param is 输入流
     * @param os 输出流
     */
    public static void compress(InputStream is, OutputStream os) throws Exception {
        // Flushing first pushes out any bytes the caller already wrote, ahead of the gzip header.
        os.flush();

        GZIPOutputStream gos = new GZIPOutputStream(os);

        int count;

        byte data[] = new byte[BUFFER];

        // Copies in BUFFER-sized chunks until the end of input; is is not closed here.
        while ((count = is.read(data, 0, BUFFER)) != -1) {
            gos.write(data, 0, count);
        }

        gos.flush();
        // Closing gos also closes os, so the caller's stream is finished after this call.
        gos.close();
    }

    /**
     * 解压缩
     *
     * @param is 输入流
     * @param os 输出流
     */
    public static void decompress(InputStream is, OutputStream os) throws Exception {

        // The constructor reads the gzip header at once, so input that is not gzip fails here with
        // a ZipException.
        GZIPInputStream gis = new GZIPInputStream(is);

        int count;
        byte data[] = new byte[BUFFER];
        while ((count = gis.read(data, 0, BUFFER)) != -1) {
            os.write(data, 0, count);
        }
        // Closing gis closes is as well; os is left open for the caller.
        gis.close();
    }

    /**
     * Returns null for null or empty input and when decoding fails. The output buffer is as long
     * as the input and is reused on each pass.
     */
    public static String inflater(byte[] input) {

        int inputLength = 0;
        if(input != null){
            inputLength = input.length;
        }
        byte[] output = new byte[inputLength];
        String result = null;
        if(input != null && inputLength != 0){
            //解压缩
            Inflater decompresser = new Inflater();
            try{
                decompresser.setInput(input, 0, input.length);
                ByteArrayOutputStream bos = new ByteArrayOutputStream(inputLength);
                while (!decompresser.finished()) {
                    int resultLength = decompresser.inflate(output);
                    // A pass that produces zero bytes and needs more input (truncated data) or a
                    // preset dictionary ends the loop, so truncated input yields the bytes decoded
                    // so far instead of looping forever.
                    if (resultLength == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                        break;
                    }
                    bos.write(output, 0, resultLength);
                }
                // Decodes as UTF-8, matching the encoding deflater uses.
                result = new String(bos.toByteArray(), "UTF-8");
            }catch (IOException e){
                e.printStackTrace();
            }catch (DataFormatException e){
                e.printStackTrace();
            }finally {
                decompresser.end();
            }
        }
        return result;
    }

}
