/*
 * Gathers small static helpers that turn one-based int codes into other codes, names or Paint
 * caps, and names back into codes, alongside helpers for registering algorithms on a provider,
 * building strings, filling lists and producing a dispatcher-factory iterator. The methods share
 * no mutable state. forCode is the one that combines others: it walks getMappingTable through
 * mapToCode. The class also acts as an image-available listener that throws away any image
 * delivered to it.
 */
package support.codes;

import android.graphics.Paint;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.ServiceConfigurationError;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import app.camera.IntArrays;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlin.d_2;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;

/**
 * As a listener it only drains the reader, so registering it keeps images from piling up unread.
 */
public final class Converters implements ImageReaderProxy.OnImageAvailableListener {
    /**
     * Shared instance for use as the listener; the class itself holds no fields that calls could
     * change.
     */
    public static final Converters INSTANCE = new Converters();

    // A value of 0 stands for a missing argument.
    public static void checkArgument(int value, String parameterName) {
        // The exception's message is built by d_2.o from the parameter name, and the exception is
        // handed to d_2.D with d_2's class name before it is thrown.
        if (value == 0) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(d_2.o(parameterName));
            d_2.D(illegalArgumentException, d_2.class.getName());
            throw illegalArgumentException;
        }
    }

    @Override
    public void onImageAvailable(ImageReaderProxy image) {
        // try-with-resources closes the acquired image at once, which releases it back to the
        // reader.
        try (ImageProxy proxy = image.acquireLatestImage()) {
            Log.d("ImageCapture", "Discarding ImageProxy which was inadvertently acquired: ".concat(String.valueOf(proxy)));
        } catch (IllegalStateException e) {
            // A failed acquire is only logged, so the callback never throws back into the reader.
            Log.e("ImageCapture", "Failed to acquire latest image.", e);
        }
    }

    /**
     * Returns the first id in getMappingTable whose mapped code equals minType, e.g. minType 12
     * gives 10 because mapToCode(10) is 12, provided 10 is in the table.
     */
    public static int forCode(int minType) {
        // Every table entry must lie in 1 to 11, since mapToCode throws for anything else.
        for (int idCode : getMappingTable()) {
            if (mapToCode(idCode) == minType) {
                return idCode;
            }
        }
        // 0 means no id maps to the requested code, which matches the "missing" meaning
        // checkArgument gives to 0.
        return 0;
    }

    /**
     * 1 gives BUTT and 2 gives ROUND, while every other nonzero value falls through to SQUARE; 0
     * throws a NullPointerException.
     */
    public static Paint.Cap getPaintCap(int lineCap) {
        switch (lineCap) {
            case 0:
                throw null;
            case 1:
                return Paint.Cap.BUTT;
            case 2:
                return Paint.Cap.ROUND;
            default:
                return Paint.Cap.SQUARE;
        }
    }

    public static int[] getMappingTable() {
        return IntArrays.values(11);
    }

    public static int[] getSmallMappingTable() {
        return IntArrays.values(3);
    }

    /**
     * Ids 1 to 4 map to 0 to 3, and ids 5 to 11 map to 7 to 13, so codes 4 to 6 are never
     * produced; any other id throws a NullPointerException.
     */
    public static int mapToCode(int id) {
        switch (id) {
            case 1:
                return 0;
            case 10:
                return 12;
            case 11:
                return 13;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 7;
            case 6:
                return 8;
            case 7:
                return 9;
            case 8:
                return 10;
            case 9:
                return 11;
            default:
                throw null;
        }
    }

    /**
     * Shifts 1 to 5 down by one, e.g. 3 gives 2; anything else throws a NullPointerException.
     */
    public static long mapToLong(int mappedId) {
        switch (mappedId) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            default:
                throw null;
        }
    }

    /**
     * The error is appended through its toString, so a null error adds the text "null".
     */
    public static String formatError(String message, IOException error) {
        StringBuilder sb = new StringBuilder();
        sb.append(message);
        sb.append(error);
        return sb.toString();
    }

    /**
     * Only type and mech are registered; attr and value are concatenated and returned without
     * touching the provider.
     */
    public static String registerAlgorithm(ConfigurableProvider provider, String type, String mech, String attr, String value) {
        provider.addAlgorithm(type, mech);
        StringBuilder sb = new StringBuilder();
        sb.append(attr);
        sb.append(value);
        return sb.toString();
    }

    /**
     * Registers two separate mappings, mech to attr and then value to OID, and returns a new empty
     * builder.
     */
    public static StringBuilder registerAlgorithmPair(ConfigurableProvider provider, String mech, String attr, String value, String OID) {
        provider.addAlgorithm(mech, attr);
        provider.addAlgorithm(value, OID);
        return new StringBuilder();
    }

    /**
     * Returns a fixed one-element iterator over a new AndroidDispatcherFactory, so no service
     * lookup takes place; an iterator from Arrays.asList does not support remove.
     */
    public static Iterator loadServices() {
        Iterator iterator;
        try {
            MainDispatcherFactory[] serviceArr = {new AndroidDispatcherFactory()};
            iterator = Arrays.asList(serviceArr).iterator();
        } catch (Throwable error) {
            // Any failure while building the factory is wrapped as a ServiceConfigurationError,
            // the same error type a service loader uses.
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
        return iterator;
    }

    /**
     * Appends first and then value, so pairs stay next to each other in the list in that order.
     */
    public static void addIntPair(int first, ArrayList list, int value) {
        list.add(Integer.valueOf(first));
        list.add(Integer.valueOf(value));
    }

    /**
     * Code n gets the name at position n - 1 in the list from NO_ERROR to HTTP_1_1_REQUIRED, e.g.
     * 9 gives ENHANCE_YOUR_CALM; unknown codes return the text "null", not a null reference.
     */
    public static String http2ErrorName(int code) {
        switch (code) {
            case 1:
                return "NO_ERROR";
            case 10:
                return "INADEQUATE_SECURITY";
            case 11:
                return "HTTP_1_1_REQUIRED";
            case 2:
                return "PROTOCOL_ERROR";
            case 3:
                return "INTERNAL_ERROR";
            case 4:
                return "FLOW_CONTROL_ERROR";
            case 5:
                return "REFUSED_STREAM";
            case 6:
                return "CANCEL";
            case 7:
                return "COMPRESSION_ERROR";
            case 8:
                return "CONNECT_ERROR";
            case 9:
                return "ENHANCE_YOUR_CALM";
            default:
                return "null";
        }
    }

    /**
     * Stages 1 to 6 each map to a name, and any other value returns the text "null".
     */
    public static String encodeStageName(int stage) {
        switch (stage) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }

    /**
     * States 1 to 6 map to the focus names here, and any other value returns the text "null".
     */
    public static String format(int state) {
        switch (state) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "INACTIVE";
            case 3:
                return "SCANNING";
            case 4:
                return "FOCUSED";
            case 5:
                return "LOCKED_FOCUSED";
            case 6:
                return "LOCKED_NOT_FOCUSED";
            default:
                return "null";
        }
    }

    /**
     * The inverse of a one-based name table: AUTO gives 1 and NUMERIC gives 4.
     */
    public static int valueOf(String name) {
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("AUTO")) {
            return 1;
        }
        if (name.equals("TEXT")) {
            return 2;
        }
        if (name.equals("BYTE")) {
            return 3;
        }
        // Matching is exact and case-sensitive, so "byte" ends in this exception.
        if (!name.equals("NUMERIC")) {
            throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(name));
        }
        return 4;
    }
}
