#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# copied every AAR to target/aars/{main,test}/ (plexus has no 'aar' unarchiver).
#  1. puts each AAR's classes.jar (+ libs/*.jar) on the class path by unzipping
#     it into target/classes (main AARs) or target/test-classes (test-only AARs)
#  2. runs aapt v1 over the app's res + every AAR's res -> R.java for the app
#     package, each package that the code imports an R from (build/r-packages.txt)
#     and each library package, R2 copies (build/r2-packages.txt), and target/resources.ap_
#  3. writes com/android/tools/test_config.properties for Robolectric (and the TV-station app's
#     com/ixretro/zswl/test_config.properties, with its own manifest and apk)
set -euo pipefail
T="$1"                                   # ${project.build.directory}
B="$(cd "$(dirname "$0")/.." && pwd)"    # ${project.basedir}
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

unjar() { # $1 aar dir, $2 destination
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  return 0
}
mkdir -p "$T/classes" "$T/test-classes"
for a in "$T"/aars/*/*.aar; do             # x.aar -> x/
  [ -f "$a" ] || continue
  [ -d "${a%.aar}" ] && continue
  unzip -qo "$a" -d "${a%.aar}"
  # aapt2-only syntax that aapt v1 rejects:
  #   <id name="x"/>                          -> <item type="id" name="x"/>
  #   <attr format="dimension" name="android:x"/> (re-typing a framework attr) -> <attr name="android:x"/>
  #   <dimen>30%</dimen>                      -> a fraction item
  [ -d "${a%.aar}/res" ] && find "${a%.aar}/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  #   resources for API 30+ (v30..v39 qualifiers) refer to framework resources that API-29 framework-res lacks
  [ -d "${a%.aar}/res" ] && find "${a%.aar}/res" -maxdepth 1 -type d -regex '.*-v3[0-9]\(-.*\)?$' -exec rm -rf {} +
  #   layouts that use @id/x before (or in another file than) its @+id/x -> @+id/x
  [ -d "${a%.aar}/res" ] && find "${a%.aar}/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
done
for d in "$T"/aars/main/*/; do [ -d "$d" ] && unjar "$d" "$T/classes"; done
for d in "$T"/aars/test/*/; do [ -d "$d" ] && unjar "$d" "$T/test-classes"; done
# Sketch 3.2.0-beta02 needs DrawableWrapperCompat (appcompat-resources 1.6+): that class alone from 1.6.1 (pom.xml)
unzip -p "$T"/aars-pick/appcompat-resources-1.6.1.aar classes.jar > "$T/aars-pick/classes.jar"
unzip -qo "$T/aars-pick/classes.jar" 'androidx/appcompat/graphics/drawable/DrawableWrapperCompat.class' -d "$T/classes"
# AARs published against the support library (used with Jetifier): their class names -> AndroidX
python3 "$B/build/jetify.py" "$T/classes/com/scwang"

RES=(-S "$B/src/main/res")
PKGS=($(sed 's/#.*//' "$B/build/r-packages.txt"))
for d in "$T"/aars/main/*/ "$T"/aars/test/*/; do
  [ -d "$d" ] || continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

GEN="$T/generated-sources/aapt"
rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=()   # src/main/assets (read through AssetManager, e.g. report_name.json) go into the resources apk
[ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${RES[@]}" \
  "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$T/resources.ap_"
# the TV-station app (com.ixretro.zswl): its own manifest over the same resources (the same ids:
# one resource set, so R stays the one above); Robolectric reads an app's activities, providers and
# package from the resources apk, so this program has an apk of its own (TvAppRunner loads it)
aapt package -f --auto-add-overlay -M "$B/src/main/zswl/AndroidManifest.xml" -I "$FW" \
  "${RES[@]}" "${ASSETS[@]}" -F "$T/resources-zswl.ap_"
# ButterKnife-style R2: the same ids as R, under the name R2
for p in $(sed 's/#.*//' "$B/build/r2-packages.txt"); do
  d="$GEN/${p//.//}"
  sed -e 's/\bclass R\b/class R2/' "$d/R.java" > "$d/R2.java"
done

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.pribevan.xsb_main
PROPS
mkdir -p "$T/test-classes/com/ixretro/zswl"
cat > "$T/test-classes/com/ixretro/zswl/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/zswl/AndroidManifest.xml
android_resource_apk=$T/resources-zswl.ap_
PROPS
