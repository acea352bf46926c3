/* Stand-in for Dropbox's API server: the SDK's HttpRequestor, named by the string dropbox_requestor, keeps the
   uploaded files in a folder on this machine and answers the SDK's upload, list_folder and download from them. */
package com.dropbox.standin;

import com.dropbox.core.http.HttpRequestor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalRequestor extends HttpRequestor {
    private static final File FOLDER = new File(System.getProperty("java.io.tmpdir"), "dropbox-standin");

    @Override
    public Response doGet(String url, Iterable<Header> headers) throws IOException {
        return startPost(url, headers).finish();
    }

    @Override
    public Uploader startPut(String url, Iterable<Header> headers) {
        return startPost(url, headers);
    }

    @Override
    public Uploader startPost(String url, Iterable<Header> headers) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        return new Uploader() {
            public OutputStream getBody() {
                return body;
            }

            public void close() {
            }

            public void abort() {
            }

            public Response finish() throws IOException {
                Map<String, List<String>> answerHeaders = new HashMap<>();
                try {
                    File file = FOLDER;
                    for (Header header : headers) {
                        if (header.getKey().equals("Dropbox-API-Arg")) file = new File(FOLDER, new JSONObject(header.getValue()).getString("path"));
                    }
                    byte[] answer;
                    if (url.endsWith("/upload")) {
                        FOLDER.mkdirs();
                        Files.write(file.toPath(), body.toByteArray());
                        answer = metadata(file).toString().getBytes();
                    } else if (url.endsWith("/download")) {
                        answer = Files.readAllBytes(file.toPath());
                        answerHeaders.put("dropbox-api-result", List.of(metadata(file).toString()));
                    } else {
                        JSONArray entries = new JSONArray();
                        for (File each : FOLDER.isDirectory() ? FOLDER.listFiles() : new File[0]) entries.put(metadata(each));
                        answer = new JSONObject().put("entries", entries).put("cursor", "0").put("has_more", false).toString().getBytes();
                    }
                    return new Response(200, new ByteArrayInputStream(answer), answerHeaders);
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            }
        };
    }

    private static JSONObject metadata(File file) throws JSONException {
        String date = Instant.ofEpochMilli(file.lastModified()).truncatedTo(ChronoUnit.SECONDS).toString();
        return new JSONObject().put(".tag", "file").put("name", file.getName()).put("id", "id:" + file.getName())
                .put("client_modified", date).put("server_modified", date).put("rev", "0123456789").put("size", file.length());
    }
}
