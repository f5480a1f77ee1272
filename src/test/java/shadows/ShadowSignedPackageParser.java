package shadows;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.pm.PackageParser;
import android.content.pm.Signature;
import android.util.Base64;

import java.io.File;
import java.security.cert.CertificateException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part of installing the app under Robolectric: a device installs a signed APK and keeps
 * its signing certificate; Robolectric installs the resource APK it parses, which has none. This gives
 * the parsed package one certificate, a self-signed one of the host's (robolectric.properties registers
 * it for every test and the start).
 */
@Implements(value = PackageParser.class, isInAndroidSdk = false)
public class ShadowSignedPackageParser {

    private static final String CERTIFICATE = "MIIBODCB3qADAgECAgkArlQoy1+Yf+wwCgYIKoZIzj0EAwIwDzENMAsGA1UEAxMEaG9zdDAgFw0yNjEy"
            + "MTcxNzQ2MjhaGA8yMTI2MTEyMzE3NDYyOFowDzENMAsGA1UEAxMEaG9zdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABGagTfBu0vsu"
            + "uTe3CkrABRI2J2UWb7palNdsQhuI5uXivTm/dvFD4+f8kPsU1V1Cwkh84FpOmYtqYFvmW7a5+wSjITAfMB0GA1UdDgQWBBRNyK4KeERc"
            + "MHImGKCPnI97FM6JVDAKBggqhkjOPQQDAgNJADBGAiEAnX4jKkJR+nydK5tlYCbrCRJGAVhj22eOCxYEPPUfdqoCIQD6jYSgtghGuUKH"
            + "kNz2+tnYWNU0lMMbrMqjmP0qyLtkNA==";

    @RealObject
    private PackageParser parser;

    @Implementation
    protected PackageParser.Package parsePackage(File packageFile, int flags) throws PackageParser.PackageParserException, CertificateException {
        PackageParser.Package pkg = reflector(PackageParserReflector.class, parser).parsePackage(packageFile, flags);
        pkg.setSigningDetails(new PackageParser.SigningDetails(new Signature[] {new Signature(Base64.decode(CERTIFICATE, Base64.DEFAULT))},
                PackageParser.SigningDetails.SignatureSchemeVersion.JAR));
        return pkg;
    }

    @ForType(PackageParser.class)
    interface PackageParserReflector {
        @Direct
        PackageParser.Package parsePackage(File packageFile, int flags);
    }
}
