/*
 * Produces a device identity string and keeps it stable across calls by storing it. getIdentity
 * first looks for a stored value under "dextest" in system settings, then in the DeviceHelper
 * stores keyed 33816 and 33815, and decodes the first non-empty one with Codec. If none is found,
 * it builds an 18-byte record with buildDeviceBytes, Base64-encodes it, caches it in cachedId and
 * writes an encoded copy to whichever stores the permissions allow. resolveDeviceId supplies the
 * device-dependent part from the telephony id and the Android id, and falls back to
 * generateToken's random token.
 */
package cn.com.dorrario.dfp.android.client.feature.deviceid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import cn.com.dorrario.dfp.android.codec.Codec;
import cn.com.dorrario.dfp.android.client.helper.DeviceHelper;

import java.io.ByteArrayOutputStream;
import java.util.Random;

public class DeviceIdentity {

    /**
     * Set only when getIdentity generates a new identity; once it is non-null, getIdentity returns
     * it without reading storage again.
     */
    private String cachedId;

    private String encodedBlob = "NcYU4WL8bm6S4wu6yYUjKLy4RRRdJDIhxCBdk3CiNZThTrj1bScVZEeVp9vBiiIsgwDtqZHP8QLoFM6o6MRYjW8QqyrZBI654mqoUk5SOLDyzordzOU5QhYguEJh54q3K1KqMEXpdEQJJjs1Urqjm2s4jgPfCZ4hMuIjAMRrEQluA7FeoqWMJOwghcLcPVleQ8PLzAcaKidyxyxyiNAxIyKRpbZlcDjNCcUvsJYvyzEA9VUIaHkIAJ62lpA4YY6U";

    /**
     * Uses the same 31-multiplier formula as String.hashCode, so the empty string gives 0 and "ab"
     * gives 31*97+98 = 3105; overflow wraps silently.
     */
    private int stringHash(String str) {
        int h;
        h = 0;
        if (str.length() > 0) {
            char[] val = str.toCharArray();
            for (int i = 0; i < val.length; i++) {
                h = 31*h + val[i];
            }
        }
        return h;
    }

    /**
     * Packs 16 bytes (epoch seconds, the low 32 bits of nanoTime and two random ints) and
     * Base64-encodes them, so the result is always 24 characters ending in "==" padding.
     */
    private String generateToken() {

        int timestamp = (int) (System.currentTimeMillis() / 1000);
        int nanostamp = (int) System.nanoTime();
        int randomA = new Random().nextInt();
        int randomB = new Random().nextInt();

        byte[] timeBytes = intToBytes(timestamp);
        byte[] nanoBytes = intToBytes(nanostamp);
        byte[] randABytes = intToBytes(randomA);
        byte[] randBBytes = intToBytes(randomB);

        byte[] plainBytes = new byte[16];
        System.arraycopy(timeBytes, 0, plainBytes, 0, 4);
        System.arraycopy(nanoBytes, 0, plainBytes, 4, 4);
        System.arraycopy(randABytes, 0, plainBytes, 8, 4);
        System.arraycopy(randBBytes, 0, plainBytes, 12, 4);

        String plainStr = Base64.encodeToString(plainBytes, Base64.NO_WRAP);
        return plainStr;
    }


    /**
     * Big-endian split; the byte cast keeps the low 8 bits even when % yields a negative
     * remainder, so 258 gives {0,0,1,2} and -1 gives four 0xFF bytes.
     */
    private byte[] intToBytes(int value)
    {
        byte[] src = new byte[4];
        src[3] =  (byte) ((value) % 256);
        src[2] =  (byte) ((value >> 8) % 256);
        src[1] =  (byte) ((value >> 16) % 256);
        src[0] =  (byte) ((value >> 24) % 256);
        return src;
    }

    // time, random number, two marker bytes and the hashed device id, followed by a hash of all of these
    private byte[] buildDeviceBytes( Context ctx) throws Exception{

        // The first write holds 14 bytes, and the 4-byte hash appended afterwards brings the
        // record to 18 bytes, which is 24 Base64 characters.
        ByteArrayOutputStream bain = new ByteArrayOutputStream();

        int timestamp = (int) (System.currentTimeMillis() / 1000);

        int seqno = new Random().nextInt();
        byte[] seqnoBytes = intToBytes(seqno);

        byte[] timeBytes = intToBytes(timestamp);
        bain.write(timeBytes, 0, 4);
        bain.write(seqnoBytes, 0, 4);

        // Fixed marker bytes at offsets 8 and 9, between the seq number and the device id hash.
        bain.write(3);
        bain.write(0);
        int deviceId = 0;
        try {
            // When the resolved id is not a decimal int, parsing throws and a random int is used
            // instead; a generateToken result always ends in "==", so it always takes this path.
            deviceId = Integer.valueOf(resolveDeviceId(ctx));
        } catch (Exception e) {
            deviceId = new Random().nextInt();
        }
        byte[] deviceIdBytes = intToBytes(stringHash(deviceId + ""));
        bain.write(deviceIdBytes, 0, 4);

        byte[] baseData = bain.toByteArray();
        // Only the first 14 bytes are digested; the hash of that digest string is then appended,
        // so its integrity covers everything before it.
        String md5Data = Codec.digest(baseData);
        int md5DataHash = stringHash(md5Data);
        byte[] md5DataHashBytes = intToBytes(md5DataHash);

        bain.write(md5DataHashBytes);
        return  bain.toByteArray();

    }

    /**
     * Never returns null, because every path without an encodable id, including a null context or
     * any exception such as a denied telephony permission, ends in generateToken.
     */
    private String resolveDeviceId(Context ctx)
    {
        String deviceId = null;
        try {
            if (ctx != null) {
                TelephonyManager tMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                if (tMgr != null) {
                    deviceId = tMgr.getDeviceId();
                }
                String androidId = DeviceHelper.getInstance().getAndroidId(ctx);
                // When only one id is present, the telephony id wins over the Android id; when
                // both are empty, a random token is returned.
                if (deviceId == null || androidId == null)
                {
                    if (deviceId != null && !deviceId.equals("")) {
                        return Codec.encodeString(deviceId);
                    } else if (androidId != null && !androidId.equals("")) {
                        return Codec.encodeString(androidId);
                    } else {
                        return generateToken();
                    }
                }
                else
                {
                    String combined = deviceId + androidId;
                    // Both ids non-null but empty makes combined empty, which falls through to the
                    // token at the end.
                    if (!combined.equals("")) {
                        return Codec.encodeString(combined);
                    }
                }
            }

        }catch (Exception e)
        {
            // fall back to a random token
        }
        return generateToken();

    }

    /**
     * Gets the device identity.
     *
     * @return the identity
     */
    public synchronized String getIdentity(Context ctx){
        // The method is synchronized, so concurrent first calls cannot each generate and store a
        // different identity.
        if (cachedId != null) {
            // cached value
            return cachedId;
        }
        String decimalDeviceId = null;
        String result = null;
        try {
            result = Settings.System.getString(ctx.getContentResolver(),
                    "dextest");
        } catch (Exception e) {
        }
        // Values found in storage are decoded but not cached, so each later call reads storage
        // again.
        if (result != null && !result.equals("")) {
            decimalDeviceId = Codec.decode(result);
        } else {
            result = DeviceHelper.getInstance().readValue("dextest", ctx, 33816);
            if (result != null && !result.equals("")) {
                decimalDeviceId = Codec.decode(result);
            } else {
                result = DeviceHelper.getInstance().readValue("dextest", ctx, 33815);
                if (result != null && !result.equals("")) {
                    decimalDeviceId = Codec.decode(result);
                } else {
                    try{
                        cachedId = Base64.encodeToString(buildDeviceBytes(ctx), Base64.NO_WRAP);
                        Log.d("FFF",cachedId);
                        String encodedDeviceId = Codec.encodeBytes(cachedId.getBytes());
                        boolean hasWriteSettingsPerm = ctx.checkCallingOrSelfPermission("android.permission.WRITE_SETTINGS") == PackageManager.PERMISSION_GRANTED;
                        // The settings copy is written only below API 23 and with WRITE_SETTINGS
                        // granted; the 33816 store needs external-storage write permission, while
                        // the 33815 store is written unconditionally.
                        if (cachedId != null && !cachedId.equals("") && hasWriteSettingsPerm && Build.VERSION.SDK_INT < 23) {
                            Settings.System.putString(ctx.getContentResolver(), "dextest", encodedDeviceId);
                        }
                        boolean hasWritePerm = ctx.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
                        if (cachedId != null && !cachedId.equals("") && hasWritePerm) {
                            DeviceHelper.getInstance().writeValue("dextest", encodedDeviceId, ctx, 33816);
                        }
                        DeviceHelper.getInstance().writeValue("dextest", encodedDeviceId, ctx, 33815);
                        decimalDeviceId = cachedId;
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        }
        return decimalDeviceId;
    }

}
