// Part of the stand-in store server (see StoreServer): reads its data files, stubs/data/<path>,
// from the class path (/stubdata/<path>).
package com.ixlalor.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public final class StoreData {

    private StoreData() {
    }

    public static JsonElement json(String path) {
        InputStream in = StoreData.class.getResourceAsStream("/stubdata/" + path);
        if (in == null) {
            throw new IllegalArgumentException("no data file " + path);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
