/*
 * Stand-in for the resource server: a small HTTP server on 127.0.0.1 that answers GET /<attach id>
 * with the bytes of the file of that name in its folder, and 404 when there is none. Query
 * parameters are accepted and not needed to find the file.
 */
package com.galnovex.sns.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ResourceServer implements AutoCloseable {

    private final File folder;
    private final HttpServer server;
    private final List<URI> requests = new CopyOnWriteArrayList<>();

    /**
     * Starts serving the files of the folder on a free port of 127.0.0.1.
     */
    public ResourceServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestURI());
        File file = new File(folder, exchange.getRequestURI().getPath().substring(1));
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * @return the address to store as the DOWNLOAD_FILE_SERVER setting
     */
    public String getUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort();
    }

    /**
     * @return the request URIs received so far, raw query included
     */
    public List<URI> getRequests() {
        return requests;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
