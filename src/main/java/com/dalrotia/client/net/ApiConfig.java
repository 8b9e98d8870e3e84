package com.dalrotia.client.net;

public class ApiConfig {
    // The server's address, no trailing slash; runs and tests point it at the stand-in with -Ddalrotia.api.url.
    public static final String BASE_URL = System.getProperty("dalrotia.api.url", "https://api.newsapp.example");
}
