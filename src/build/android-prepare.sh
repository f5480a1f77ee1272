#!/usr/bin/env bash
# Android steps that Maven has no plugin for. Run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin:copy-dependencies has copied every AAR into target/aar-files/{main,test}.
#   1. unzip each AAR and put its classes.jar (and libs/*.jar) on the class path by extracting it into
#      target/classes (main AARs) or target/test-classes (test-only AARs such as androidx.test:monitor);
#   2. run Debian's aapt over src/main/res and every AAR's res/: R.java with final ids for the app package,
#      for each extra app package and for every library package, plus the compiled resource APK, whose
#      manifest names the package the app runs as;
#   3. write com/android/tools/test_config.properties, which Robolectric reads from the test class path;
#   4. generate Kotlin Android Extensions stand-ins (kae-shims.sh) into target/generated-sources/kae.
# Usage: android-prepare.sh BASEDIR BUILDDIR
set -euo pipefail
BASE=$1; TARGET=$2
# the package the app runs as (its code reads its signature and names its file provider under it);
# the manifest's package stays the R package
APPLICATION_ID=com.telnoren.talentcloud
# the app's own module packages whose R the sources import, and those that also import an R2
EXTRA_APP=com.telnoren.sdk.login:com.telnoren.talentcloud.base:com.telnoren.talentcloud.index:com.telnoren.talentcloud.order:com.telnoren.talentcloud.bundle_report:com.telnoren.talentcloud.bundle_workbench:com.telnoren.talentcloud.adver:com.telnoren.talentcloud.im
R2_PACKAGES="com.telnoren.talentcloud.order com.telnoren.talentcloud.bundle_report"
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$TARGET/generated-sources/r

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

extract() { # jar destdir
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}

# manifest package attribute
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# 1. unzip each AAR copied by maven-dependency-plugin (target/aar-files/{main,test}/GROUP.ARTIFACT-VERSION.aar)
#    into target/aar/{main,test}/NAME/, and its classes.jar + libs/*.jar into target/classes or target/test-classes
for kind in main test; do
  src=$TARGET/aar-files/$kind
  [ -d "$src" ] || continue
  dest=$TARGET/classes; [ $kind = test ] && dest=$TARGET/test-classes
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    out=$TARGET/aar/$kind/$name
    [ -f "$out/.done" ] && [ "$out/.done" -nt "$aar" ] && continue
    rm -rf "$out"; extract "$aar" "$out"
    for jar in "$out/classes.jar" "$out"/libs/*.jar; do
      if [ -f "$jar" ]; then extract "$jar" "$dest"; fi
    done
    touch "$out/.done"
  done
done

# 2. resources
RES_ARGS=(-S "$BASE/src/main/res")
[ -d "$BASE/src/main/assets" ] && RES_ARGS+=(-A "$BASE/src/main/assets")
PKGS=()
while IFS= read -r m; do
  d=$(dirname "$m")
  p=$(pkg_of "$m"); [ -n "$p" ] && PKGS+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then RES_ARGS+=(-A "$d/assets"); fi
done < <(find "$TARGET/aar/main" -mindepth 2 -maxdepth 2 -name AndroidManifest.xml | sort)
[ -n "$EXTRA_APP" ] && PKGS+=(${EXTRA_APP//:/ })
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN"; mkdir -p "$GEN"
APP_PKG=$(pkg_of "$MANIFEST")
# one complete R for the app package; every other package gets a small R whose nested classes
# extend the app's (static fields are inherited: javac takes R.id.x as a constant, and the JVM
# resolves getstatic lib/R$id.x in the superclass).
"$AAPT" package -f -m --auto-add-overlay --rename-manifest-package "$APPLICATION_ID" \
  -M "$MANIFEST" "${RES_ARGS[@]}" -I "$FRAMEWORK_RES" \
  -J "$GEN" -F "$TARGET/resources.ap_"
APP_R=$GEN/${APP_PKG//.//}/R.java
sed -i 's/^    public static final class \([a-z_]*\) {/    public static class \1 {/' "$APP_R"
TYPES=$(sed -n 's/^    public static class \([a-z_]*\) {/\1/p' "$APP_R")
write_r() { # package class
  local d=$GEN/${1//.//}; mkdir -p "$d"
  { echo "package $1;"
    echo "/** Generated: the ids of $APP_PKG.R, inherited. */"
    echo "public final class $2 {"
    echo "    private $2() {}"
    for t in $TYPES; do echo "    public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$d/$2.java"
}
for p in ${EXTRA//:/ }; do
  [ "$p" = "$APP_PKG" ] || write_r "$p" R
done
for p in $R2_PACKAGES; do write_r "$p" R2; done

# 3. Robolectric build-system properties (keys read by org.robolectric.internal.DefaultManifestFactory)
cfg=$TARGET/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PKG
PROPS

# 4. kotlinx.android.synthetic.main.<layout>[.view].* stand-ins
bash "$(dirname "$0")/kae-shims.sh" "$BASE/src/main/res" "$APP_PKG" "$TARGET/generated-sources/kae"
