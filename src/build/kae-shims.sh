#!/usr/bin/env bash
# Generates stand-ins for the Kotlin Android Extensions synthetic properties, which no served Kotlin 2.x
# compiler plugin makes any more:
#   kotlinx.android.synthetic.main.<layout>.*      -> properties on Activity, support Fragment, android.app.Fragment
#   kotlinx.android.synthetic.main.<layout>.view.* -> properties on View
# one property per android:id="@+id/x" in res/layout*/<layout>.xml (ids of <include>d layouts too),
# typed by the XML tag, looked up through kotlinx.android.synthetic.SyntheticFinder (Java, so the
# property types are platform types like the plugin's).
# Usage: kae-shims.sh RES_DIR APP_PACKAGE OUT_DIR
set -euo pipefail
RES=$1; PKG=$2; OUT=$3
rm -rf "$OUT/kotlinx/android/synthetic/main"; mkdir -p "$OUT"

# print "Type id" pairs of one layout file (tag of the element that carries the android:id)
pairs() {
  awk '
    { line = $0
      while (length(line) > 0) {
        if (match(line, /<[A-Za-z][A-Za-z0-9_.]*/)) {
          s0 = RSTART; l0 = RLENGTH
          emit(substr(line, 1, s0 - 1))          # attributes of the previous tag on this line
          tag = substr(line, s0 + 1, l0 - 1); line = substr(line, s0 + l0)
        } else { emit(line); line = "" }
      }
    }
    function emit(s,   m) {
      if (match(s, /android:id="@\+?id\/[A-Za-z0-9_]+"/)) {
        m = substr(s, RSTART, RLENGTH); sub(/.*\//, "", m); sub(/"$/, "", m); print tag, m
      }
      if (tag == "include" && match(s, /layout="@layout\/[A-Za-z0-9_]+"/)) {
        m = substr(s, RSTART, RLENGTH); sub(/.*\//, "", m); sub(/"$/, "", m); print "@include", m
      }
    }' "$1"
}

fqcn() {
  case "$1" in
    *.*) echo "$1" ;;
    View|ViewStub|SurfaceView|TextureView) echo "android.view.$1" ;;
    WebView) echo "android.webkit.$1" ;;
    include|merge|fragment) echo "android.view.View" ;;
    *) echo "android.widget.$1" ;;
  esac
}

collect() { # layout depth -> "Type id" lines, includes expanded
  local name=$1 depth=$2 f
  [ "$depth" -gt 5 ] && return 0
  for f in "$RES"/layout*/"$name".xml; do
    [ -f "$f" ] || continue
    while read -r t i; do
      if [ "$t" = "@include" ]; then collect "$i" $((depth + 1)); else echo "$(fqcn "$t") $i"; fi
    done < <(pairs "$f")
  done
}

for f in "$RES"/layout*/*.xml; do if [ -f "$f" ]; then basename "$f" .xml; fi; done | sort -u | while read -r layout; do
  d=$OUT/kotlinx/android/synthetic/main/$layout
  mkdir -p "$d/view"
  props=$(collect "$layout" 0 | awk '!seen[$2]++')
  {
    echo "@file:Suppress(\"unused\")"
    echo "package kotlinx.android.synthetic.main.$layout"
    echo "import kotlinx.android.synthetic.SyntheticFinder"
    echo "import $PKG.R"
    while read -r t i; do
      [ -n "$i" ] || continue
      for recv in android.app.Activity android.support.v4.app.Fragment android.app.Fragment; do
        echo "val $recv.\`$i\` get() = SyntheticFinder.find<$t>(this, R.id.$i)"
      done
    done <<< "$props"
  } > "$d/$layout.kt"
  {
    echo "@file:Suppress(\"unused\")"
    echo "package kotlinx.android.synthetic.main.$layout.view"
    echo "import kotlinx.android.synthetic.SyntheticFinder"
    echo "import $PKG.R"
    while read -r t i; do
      [ -n "$i" ] || continue
      echo "val android.view.View.\`$i\` get() = SyntheticFinder.find<$t>(this, R.id.$i)"
    done <<< "$props"
  } > "$d/view/$layout.kt"
done
