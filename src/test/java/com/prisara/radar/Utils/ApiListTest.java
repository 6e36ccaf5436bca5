/*
 * Checks the Retrofit interface ApiList against a MockWebServer. Each test queues one JSON body,
 * calls through a client whose base URL is the server's /api/, then checks both the parsed model
 * and the request the server recorded.
 */
package com.prisara.radar.Utils;

import static org.junit.Assert.assertEquals;

import com.prisara.radar.Model.Result;

import org.junit.After;
import org.junit.Test;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiListTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Gson fills the Model fields by name, so the keys in the queued bodies must match appName,
     * packageName, icon and versionCode.
     */
    private final ApiList api = new Retrofit.Builder().baseUrl(server.url("/api/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiList.class);

    @After
    public void stop() throws Exception {
        // Runs after each test, so no test leaves its server open.
        server.shutdown();
    }

    @Test
    public void listAnswerParsesIntoTheApps() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"result\":[{\"appName\":\"Radar\",\"packageName\":\"com.prisara.radar\",\"icon\":\"http://x/r.png\"}]}"));

        Result app = api.getResultListCall().execute().body().getResult().get(0);

        // The endpoint path in ApiList resolves under the /api/ base URL.
        assertEquals("/api/getPrisara.php", server.takeRequest().getPath());
        assertEquals("Radar", app.getAppName());
        assertEquals("com.prisara.radar", app.getPackageName());
        assertEquals("http://x/r.png", app.getIcon());
    }

    @Test
    public void getUpdatePostsTheAppNameAndParsesTheVersion() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"appName\":\"Traffic Radar\",\"versionCode\":3}"));

        assertEquals(3, api.getUpdate("Traffic Radar").execute().body().getVersionCode());

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/api/getUpdateList.php", request.getPath());
        // The app name is sent form-encoded in the POST body, with its space written as %20.
        assertEquals("appName=Traffic%20Radar", request.getBody().readUtf8());
    }
}
