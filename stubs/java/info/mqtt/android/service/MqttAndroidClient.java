// Stand-in for MqttAndroidClient (stubs/): hands on to the served Paho async client; callbacks and action results arrive on the main looper, as from the Android service.
package info.mqtt.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttToken;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * Unlike the library, which binds to an Android service, this stub runs a Paho MqttAsyncClient
 * with in-memory persistence inside the app's own process. Callbacks and action results are posted
 * to the main looper and run only while receiving is true. Anything still queued after
 * unregisterResources is dropped. Failures from subscribe and unsubscribe are caught, and the
 * caller gets a fresh token that stands for no request. Reconnect failures are ignored. close
 * waits up to 1000 ms for a forced disconnect and then closes the client.
 */
public class MqttAndroidClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MqttAsyncClient client;
    private MqttCallback callback;
    private MqttConnectOptions options;
    /** Whether results reach the app (between registerResources/connect and unregisterResources). */
    private volatile boolean receiving;
    private IMqttToken connecting;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        try {
            client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            throw new IllegalArgumentException(e);
        }
        client.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                deliver(() -> {
                    if (callback instanceof MqttCallbackExtended) ((MqttCallbackExtended) callback).connectComplete(reconnect, serverURI);
                });
            }

            @Override
            public void connectionLost(Throwable cause) {
                deliver(() -> { if (callback != null) callback.connectionLost(cause); });
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                deliver(() -> {
                    if (callback == null) return;
                    try {
                        callback.messageArrived(topic, message);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                });
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                deliver(() -> { if (callback != null) callback.deliveryComplete(token); });
            }
        });
    }

    private void deliver(Runnable r) {
        main.post(() -> { if (receiving) r.run(); });
    }

    public void setCallback(MqttCallback callback) {
        this.callback = callback;
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public void registerResources() {
        receiving = true;
    }

    public void unregisterResources() {
        receiving = false;
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener listener) throws MqttException {
        this.options = options;
        receiving = true;
        // like the service, a connect while one is in progress returns directly
        if (connecting != null && !connecting.isComplete()) return connecting;
        return connecting = client.connect(options, userContext, onMain(listener));
    }

    /** Ends the connection; the result reaches listener on the main looper. */
    public IMqttToken disconnect(Object userContext, IMqttActionListener listener) {
        try {
            return client.disconnect(userContext, onMain(listener));
        } catch (MqttException e) {
            MqttToken token = new MqttToken(client.getClientId());
            if (listener != null) deliver(() -> listener.onFailure(token, e));
            return token;
        }
    }

    private IMqttActionListener onMain(IMqttActionListener listener) {
        return listener == null ? null : new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                deliver(() -> listener.onSuccess(token));
            }

            @Override
            public void onFailure(IMqttToken token, Throwable exception) {
                deliver(() -> listener.onFailure(token, exception));
            }
        };
    }

    /** Like the service: a request the client can't take now is reported on the token, not thrown. */
    public IMqttToken subscribe(String topic, int qos) {
        try {
            return client.subscribe(topic, qos);
        } catch (MqttException e) {
            return new MqttToken(client.getClientId());
        }
    }

    public IMqttToken unsubscribe(String topic) {
        try {
            return client.unsubscribe(topic);
        } catch (MqttException e) {
            return new MqttToken(client.getClientId());
        }
    }

    /** Reconnects with the last connect's options; does nothing while connected/connecting or before a first connect. */
    public void reconnect() {
        if (options == null) return;
        try {
            client.reconnect();
        } catch (MqttException ignored) {
        }
    }

    /** Ends the connection (the app's screen is going away) and frees the client. */
    public void close() {
        try {
            if (client.isConnected()) client.disconnectForcibly(0, 1000);
            client.close();
        } catch (MqttException ignored) {
        }
    }
}
