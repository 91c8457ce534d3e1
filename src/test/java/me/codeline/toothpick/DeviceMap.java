package me.codeline.toothpick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.internal.zzca;
import com.google.android.gms.maps.internal.zzf;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's Google Play services maps module, which Robolectric (the host) does not have (registered in
 * robolectric.properties). Where the maps library asks Play services for the module (zzca.zza in play-services-maps
 * 18.0), it gets this one: MapsInitializer sets up CameraUpdateFactory and BitmapDescriptorFactory from it, and a
 * SupportMapFragment gets a map fragment that shows a plain view where the phone draws the map, and, once ready (after
 * the call returns, as on the phone), a map that keeps what the app gives it: the camera position, the markers, the
 * style and the gesture settings. Nothing is drawn.
 */
@Implements(zzca.class)
public class DeviceMap {

    /** The maps module: its factories and map fragments. */
    @Implementation
    protected static zzf zza(Context context, MapsInitializer.Renderer renderer) {
        // Names with no case throw, so a call the module has not met fails by its name instead of
        // getting a silent null.
        return proxy(zzf.class, (name, args) -> {
            switch (name) {
                case "zzd": return 0; // the renderer the module uses (legacy)
                case "zze": return cameraUpdates();
                case "zzf": return newMapFragment();
                case "zzj": return bitmapDescriptors();
                case "zzk": case "zzl": return null; // the app's renderer preference and version
                default: throw new UnsupportedOperationException(name);
            }
        });
    }

    /** Camera updates are the camera positions they lead to. */
    private static ICameraUpdateFactoryDelegate cameraUpdates() {
        return proxy(ICameraUpdateFactoryDelegate.class, (name, args) -> {
            // The update is the target position itself, e.g. (1, 2) at zoom 10 wraps a position at
            // (1, 2), zoom 10, tilt and bearing 0; moveCamera unwraps it back to a CameraPosition.
            if (name.equals("newLatLngZoom")) return ObjectWrapper.wrap(CameraPosition.fromLatLngZoom((LatLng) args[0], (Float) args[1]));
            throw new UnsupportedOperationException(name);
        });
    }

    /** Each descriptor is the image (bitmap, asset, file, resource, ...) it was made from. */
    private static zzi bitmapDescriptors() {
        // With no arguments the method name is wrapped, so descriptors made that way still differ
        // by factory; otherwise only the first argument is kept.
        return proxy(zzi.class, (name, args) -> ObjectWrapper.wrap(args == null || args.length == 0 ? name : args[0]));
    }

    /** A map fragment: a plain view, and one map, handed over once it is ready. */
    private static IMapFragmentDelegate newMapFragment() {
        // One map per fragment, made up front, so getMap and every getMapAsync callback share the
        // same state.
        IGoogleMapDelegate map = newMap();
        return proxy(IMapFragmentDelegate.class, (name, args) -> {
            switch (name) {
                case "onCreateView": {
                    LayoutInflater inflater = (LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    return ObjectWrapper.wrap(new FrameLayout(inflater.getContext()));
                }
                case "getMapAsync": {
                    zzar callback = (zzar) args[0];
                    // Posted, not called, so the callback runs after getMapAsync returns, only
                    // once the main looper runs; the Runnable can't throw the checked
                    // RemoteException, hence the wrap.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        try {
                            callback.zzb(map);
                        } catch (RemoteException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                    return null;
                }
                case "getMap": return map;
                // The map exists from creation, so it is always ready.
                case "isReady": return true;
                // Nothing is drawn and the state lives in memory, so lifecycle calls have nothing
                // to do.
                case "onCreate": case "onInflate": case "onStart": case "onResume": case "onPause": case "onStop": case "onDestroyView":
                case "onDestroy": case "onLowMemory": case "onSaveInstanceState": case "onEnterAmbient": case "onExitAmbient":
                    return null;
                default: throw new UnsupportedOperationException(name);
            }
        });
    }

    /** The map's state: where the camera is, the markers on it, its style and which gestures it takes. */
    private static IGoogleMapDelegate newMap() {
        // Before any move the camera is at (0, 0), zoom 2. One-element arrays let the lambdas
        // replace the value.
        CameraPosition[] camera = {CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2)};
        List<MarkerOptions> markers = new ArrayList<>();
        MapStyleOptions[] style = {null};
        Map<String, Boolean> settings = new HashMap<>();
        IUiSettingsDelegate ui = proxy(IUiSettingsDelegate.class, (name, args) -> {
            if (name.equals("setAllGesturesEnabled")) {
                // false here stores RotateGesturesEnabled, ScrollGesturesEnabled,
                // TiltGesturesEnabled and ZoomGesturesEnabled, the keys the single setters write.
                for (String gesture : new String[] {"Rotate", "Scroll", "Tilt", "Zoom"}) settings.put(gesture + "GesturesEnabled", (Boolean) args[0]);
                return null;
            }
            if (name.startsWith("set")) {
                settings.put(name.substring(3), (Boolean) args[0]);
                return null;
            }
            // Any other name reads as a getter: isZoomGesturesEnabled looks up
            // ZoomGesturesEnabled; a setting never set reads true.
            return settings.getOrDefault(name.substring(2), true);
        });
        return proxy(IGoogleMapDelegate.class, (name, args) -> {
            switch (name) {
                case "getCameraPosition": return camera[0];
                case "moveCamera": camera[0] = (CameraPosition) ObjectWrapper.unwrap((IObjectWrapper) args[0]); return null;
                case "addMarker": markers.add((MarkerOptions) args[0]); return null;
                // Clear empties the markers only; camera and style stay.
                case "clear": markers.clear(); return null;
                case "setMapStyle": style[0] = (MapStyleOptions) args[0]; return true;
                case "getUiSettings": return ui;
                default: throw new UnsupportedOperationException(name);
            }
        });
    }

    /**
     * Only the method's name and arguments come through, so overloads with one name get the same
     * answer.
     */
    private interface Calls {
        Object call(String name, Object[] args);
    }

    private static <T> T proxy(Class<T> type, Calls calls) {
        // Object's methods and asBinder are answered here, so the proxies work as keys and in logs
        // without reaching calls that throw on unknown names.
        return type.cast(Proxy.newProxyInstance(DeviceMap.class.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "hashCode": return System.identityHashCode(proxy);
                case "equals": return proxy == args[0];
                case "toString": return "DeviceMap " + type.getSimpleName();
                case "asBinder": return null;
                default: return calls.call(method.getName(), args);
            }
        }));
    }
}
