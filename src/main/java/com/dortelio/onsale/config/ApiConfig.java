package com.dortelio.onsale.config;

/**
 * Where the server is. The list screens add ":8000" and the path to baseUrl; it points at this
 * machine, where the server replacement from stubs/server listens.
 */
public class ApiConfig {
    public static final String baseUrl = "http://127.0.0.1";
}
