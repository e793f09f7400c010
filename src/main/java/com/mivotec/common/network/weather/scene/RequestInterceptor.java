/*
 * Intercepts each OkHttp call to log it and to apply a body encoding in both directions. A
 * readable, non-blank request body is replaced by its gzip-compressed, Base64-encoded bytes,
 * keeping the same content type, before the call proceeds. On the way back the whole response is
 * buffered and logged. A readable body whose length is not zero is Base64-decoded and gunzipped by
 * decode, and the response is rebuilt around the resulting string. Binary request bodies are sent
 * as they are, and binary response bodies are returned as they are.
 */
package com.mivotec.common.network.weather.scene;

import android.text.TextUtils;

import com.mivotec.common.basedata.utils.Base64Utils;
import com.mivotec.common.basedata.utils.GZipCompress;
import com.mivotec.common.network.weather.utils.LogUtils;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public class RequestInterceptor implements Interceptor {
	private static final String TAG="RequestInterceptor";
	
	private static final Charset UTF8 = Charset.forName("UTF-8");
	  @Override public Response intercept(Chain chain)
			    throws IOException {
			    
			    Request request = chain.request();
			    
			    RequestBody requestBody = request.body();
			    boolean hasRequestBody = requestBody != null;
			    String urlString = request.url().toString();
			    // Only the last path segment is logged, e.g. "list" for a URL ending in /api/list.
			    if(request.url().pathSegments().size()>0)
			    	urlString =request.url().pathSegments().get(request.url().pathSegments().size()-1);
			    
			    
			    String requestStartMessage = "--> " + request.method() + ' ' + urlString;
			    String inputbody = "";
			    if (hasRequestBody){
			    	Buffer buffer = new Buffer();
			        // Writes the body into a local buffer for inspection; the charset comes from
			        // the content type, falling back to UTF-8.
			        requestBody.writeTo(buffer);
			        
			        Charset charset = UTF8;
			    	  MediaType contentType = requestBody.contentType();
			    	  if (contentType != null) {
			    	    charset = contentType.charset(UTF8);
			    	  }
			        
			        // Only plaintext bodies fill inputbody, so binary bodies leave it empty and
			        // are forwarded unencoded below.
			        if(isPlaintext(buffer)){
			        	inputbody = buffer.readString(charset);
			        	LogUtils.wtf(TAG,requestStartMessage);
			        	LogUtils.wtf(TAG,inputbody);
			        	LogUtils.wtf(TAG,"--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
			        }else{
			        	LogUtils.wtf(TAG,requestStartMessage);
			        	LogUtils.wtf(TAG,"--> END " + request.method()
				            + " (binary " + requestBody.contentLength() + "-byte body omitted)");
			        }
			    }
			 
			    long startNs = System.nanoTime();
			    Response response;
			    if (hasRequestBody && !TextUtils.isEmpty(inputbody.trim())){
			    		// The text is encoded from msg.getBytes(), i.e. the platform default
			    		// charset, not the charset chosen above.
			    		byte[] encodebytes = encode2Bytes(inputbody);
			    		
			    		// 修改请求主体内容    
				    		Request newRequest = request.newBuilder()  
								    .method(request.method(), RequestBody.create(requestBody.contentType(), encodebytes))    
								    .build(); 
			    	 	try {
			    	 		response = chain.proceed(newRequest);
			    		    } catch (Exception e) {
			    		    	LogUtils.wtf(TAG,"<-- HTTP FAILED: " + e);
			    		      throw e;
			    		    }
			    }else{
			    	try {
			    		response = chain.proceed(request);
			    	    } catch (Exception e) {
			    	    	LogUtils.wtf(TAG,"<-- HTTP FAILED: " + e);
			    	      throw e;
			    	    }
			    }

			    
			   
			    // Covers the proceed call only, before the response body is read below.
			    long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);


			    ResponseBody responseBody = response.body();
			    Headers headers = response.headers();
			    long contentLength = responseBody.contentLength();
			    // -1 is OkHttp's value for an unknown length.
			    String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
			    LogUtils.wtf(TAG,"<-- "
			        + response.code()
			        + (response.message().isEmpty() ? "" : ' ' + response.message())
			        + ' ' + urlString
			        + " (" + tookMs + "ms" + ", " + bodySize + " body" + ")");
			 
			    
			    
			    BufferedSource source = responseBody.source();
			    // Requesting Long.MAX_VALUE loads the whole body into the source's buffer without
			    // consuming it, so responseBody.bytes() later still returns all of it.
			    source.request(Long.MAX_VALUE); // Buffer the entire body.
			    Buffer buffer = source.buffer();

			    Long gzippedLength = null;
			    // For a gzip Content-Encoding the compressed size is kept for the final log line,
			    // and a clone is decompressed, so the buffered raw body stays intact.
			    if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
			      gzippedLength = buffer.size();
			      GzipSource gzippedResponseBody = null;
			      try {
			        gzippedResponseBody = new GzipSource(buffer.clone());
			        buffer = new Buffer();
			        buffer.writeAll(gzippedResponseBody);
			      } finally {
			        if (gzippedResponseBody != null) {
			          gzippedResponseBody.close();
			        }
			      }
			    }
			    
			    Charset charset = UTF8;
			    MediaType contentType = responseBody.contentType();
			    if (contentType != null) {
			      charset = contentType.charset(UTF8);
			    }

			    // Binary content is returned untouched, still in its encoded wire form.
			    if (!isPlaintext(buffer)) {
			    	LogUtils.wtf(TAG,"");            
			    	LogUtils.wtf(TAG,"<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
			      return response;
			    }

			     
				// A length of 0 skips decoding, while -1 (unknown) is still decoded. bytes() reads
				// the raw buffered body, not the gunzipped copy; if decode fails it returns an
				// empty string, and the rebuilt response then has an empty body.
				if(contentLength!=0){
					String body = decode(responseBody.bytes());
					response = response.newBuilder().body(ResponseBody.create(responseBody.contentType(),body)).build();
			    	LogUtils.wtf(TAG,"");
				}
			    
			    // Reports the current body's length, plus the compressed size when the response
			    // was gzip-encoded.
			    if (gzippedLength != null) {
			    	LogUtils.wtf(TAG,"<-- END HTTP (" + response.body().contentLength() + "-byte, "
			          + gzippedLength + "-gzipped-byte body" + ")");
			    } else {
			    	LogUtils.wtf(TAG,"<-- END HTTP (" + response.body().contentLength() + "-byte body)");
			    }
			    return response;
		  }
	  
	  /**
	   * Compresses with GZipCompress, then Base64-encodes the result; returns null if compression
	   * yields null or any step throws.
	   */
	  byte[] encode2Bytes(byte[] msg) {
	        byte[] result = null;
	        try {
				
	            byte[] gzipcompress = GZipCompress.compress(msg);
	            
	            if (gzipcompress != null) {
	            	result = Base64Utils.encodeBase64(gzipcompress);
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	        return result;
	    }
	  /**
	   * Null or blank text gives null instead of an encoding.
	   */
	  byte[] encode2Bytes(String msg) {
			
			if(msg != null && !msg.trim().isEmpty())
			{
				return encode2Bytes(msg.getBytes());	
			}
			return null;
		}

	  
	  /**
	   * If encode2Bytes returns null, new String throws, the Throwable catch absorbs it, and the
	   * result is an empty string; blank input also gives an empty string.
	   */
	  String encode(String msgIn) {
			byte[] result;
			if(msgIn != null && !msgIn.trim().isEmpty())
			{
				try {
					result = encode2Bytes(msgIn);
					
					return new String(result);
					
				} catch (Throwable e) {
					e.printStackTrace();
				} 
			}
			return "";
	  }

	  /**
	   * Reverses encode2Bytes: Base64-decodes, then decompresses, and builds the String with the
	   * platform default charset. Null, empty or undecodable input returns an empty string.
	   */
	  String decode(byte[] msgIn) {
			byte[] result;
			if(msgIn != null && msgIn.length!=0)
			{
				try {
					result = Base64Utils.decodeBase64(msgIn);
					return new String(GZipCompress.decompress(result));            
					
				} catch (Throwable e) {
					e.printStackTrace();
				} 
			}
			return "";
		}
	  String decode(String msgIn) {
			
			if(msgIn != null && !msgIn.trim().isEmpty())
			{
				return decode(msgIn.getBytes());				
			}
			return "";
		}


	  /**
	   * Returns true if the body in question probably contains human readable text. Uses a small sample
	   * of code points to detect unicode control characters commonly used in binary file signatures.
	   */
	  static boolean isPlaintext(Buffer buffer) {
	    try {
	      Buffer prefix = new Buffer();
	      // At most 64 bytes are sampled and at most 16 code points checked, e.g. a 200-byte body
	      // is judged by its first 16 characters only.
	      long byteCount = buffer.size() < 64 ? buffer.size() : 64;
	      buffer.copyTo(prefix, 0, byteCount);
	      for (int i=0; i<16; i++) {
	      if (prefix.exhausted()) {
	          break;
	        }
		      int codePoint = prefix.readUtf8CodePoint();
		      // Tabs, newlines and carriage returns pass because they count as whitespace; a NUL
		      // or other control code marks the body as binary.
		      if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
		        return false;
		      }
	      }
	      return true;
	    } catch (EOFException e) {
	      return false; // Truncated UTF-8 sequence.
	    }
	  }
}
