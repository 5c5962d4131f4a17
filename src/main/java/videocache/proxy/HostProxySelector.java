/*
 * Wraps the process-wide default ProxySelector so that connections to one host and port go direct,
 * while every other URI and each failure report goes to the selector that was default before.
 */
package videocache.proxy;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.List;

/**
 * Selects a direct connection if the host is the proxy host
 *
 */
public class HostProxySelector extends ProxySelector {

    private final ProxySelector delegate;
    private final String host;
    private final int port;

    /**
     * A one-element list holding Proxy.NO_PROXY, returned for matching URIs so they connect
     * without a proxy.
     */
    private static final List DIRECT_PROXIES = Arrays.asList(Proxy.NO_PROXY);

    public HostProxySelector(ProxySelector delegate, String host, int port) {
        this.delegate = (ProxySelector) ProxyCacheUtils.requireNonNullValue(delegate);
        this.host = (String) ProxyCacheUtils.requireNonNullValue(host);
        this.port = port;
    }

    /**
     * Captures the current default as the delegate before replacing it, so each call wraps the
     * previous selector in another layer.
     */
    public static void install(String host, int port) {
        ProxySelector delegate = ProxySelector.getDefault();
        ProxySelector proxySelector = new HostProxySelector(delegate, host, port);
        ProxySelector.setDefault(proxySelector);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress socketAddress, IOException exception) {
        delegate.connectFailed(uri, socketAddress, exception);
    }

    @Override
    public List<Proxy> select(URI uri) {
        // Host and port must both match; a URI with no explicit port reports -1, so it matches
        // only when port is -1.
        if (host.equals(uri.getHost()) && port == uri.getPort()) {
            return DIRECT_PROXIES;
        }
        return this.delegate.select(uri);
    }
}
