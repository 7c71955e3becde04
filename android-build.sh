#!/usr/bin/env bash
# android-build.sh - the Android steps of the plain-Maven build. Maven runs it (exec-maven-plugin, phase
# generate-sources) right after maven-dependency-plugin has listed the AARs of each scope.
#
# in : target/aar-main.classpath, target/aar-test.classpath  the AAR files of each scope (dependency:build-classpath)
#      src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional)
# out: target/aar/{main,test}/<group path>/<artifact>/<version>/   each AAR unzipped
#      target/classes, target/test-classes   the AARs' classes.jar and libs/*.jar, unzipped (Maven puts no AAR on a class path)
#      target/generated-sources/r            R.java of the app (all symbols) and of each library package (the symbols of its R.txt)
#      target/android/resources.ap_          resources linked by aapt2 (resources.arsc, compiled XML, assets): what Robolectric loads
#      target/test-classes/com/android/tools/test_config.properties   tells Robolectric where the manifest and resources.ap_ are
#
# needs: Debian packages aapt (it brings aapt2) and android-framework-res; a JDK (javap)
# usage: android-build.sh <maven local repository> <org.robolectric:android-all jar> [build dir] [excludes file]
set -euo pipefail
export LC_ALL=C

BASE=$(cd "$(dirname "$0")" && pwd)
REPO=${1:?usage: android-build.sh <maven local repository> <android-all jar>}
ANDROID_ALL_JAR=${2:?usage: android-build.sh <maven local repository> <android-all jar>}
T=${3:-$BASE/target}
EXCLUDES=${4:-$BASE/build-excludes.txt}
W=$T/android
GEN=$T/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
JAVAP=${JAVA_HOME:+$JAVA_HOME/bin/}javap

command -v aapt2 >/dev/null && [ -f "$FW" ] || { echo "android-build.sh: needs 'apt-get install aapt android-framework-res'" >&2; exit 1; }
mkdir -p "$W/flat" "$W/stamps" "$T/classes" "$T/test-classes"

# 0. the app's sources: src/main/java less the files listed in build-excludes.txt (a path, or a folder ending in /)
rm -rf "$T/app-src"; mkdir -p "$T/app-src"
(cd "$BASE/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort \
  | awk 'FILENAME == ARGV[1] { if ($0 !~ /^(#|$)/) x[++n] = $0; next }
         { for (i = 1; i <= n; i++) if ($0 == x[i] || (x[i] ~ /\/$/ && index($0, x[i]) == 1)) next; print }' \
    "$EXCLUDES" - > "$W/app-src.txt"
  tar -cf - -T "$W/app-src.txt" | tar -xf - -C "$T/app-src")

pkg_of() { tr '\n' ' ' < "$1" | sed -nE 's/.*<manifest[^>]*[[:space:]]package="([^"]+)".*/\1/p'; }
APP_PKG=$(pkg_of "$MANIFEST")

# 1. unzip each AAR of a scope (when the .aar is newer than its copy) and print its directory
aar_dirs() {
  local scope=$1 f d
  tr ':' '\n' < "$T/aar-$scope.classpath" | grep '\.aar$' | sort | while read -r f; do
    d=$T/aar/$scope/$(dirname "${f#"$REPO"/}")
    if [ ! "$d/AndroidManifest.xml" -nt "$f" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; touch "$d/AndroidManifest.xml"
    fi
    echo "$d"
  done
}
aar_dirs main > "$W/aars-main.txt"
aar_dirs test > "$W/aars-test.txt"

# 2. classes: unzip each AAR's classes.jar and libs/*.jar into the output directory of its scope;
#    when the set of AARs changed, start that directory afresh (Maven compiles into it again anyway)
for scope in main test; do
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  if ! cmp -s "$W/aars-$scope.txt" "$W/aars-$scope.done"; then
    rm -rf "$out" "$W/stamps/$scope"; mkdir -p "$out"
  fi
  mkdir -p "$W/stamps/$scope"
  while read -r d; do
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      stamp=$W/stamps/$scope/$(echo "${j#"$T"/aar/}" | tr / _)
      [ "$stamp" -nt "$j" ] && continue
      unzip -qo "$j" -d "$out"
      touch "$stamp"
    done
  done < "$W/aars-$scope.txt"
  cp "$W/aars-$scope.txt" "$W/aars-$scope.done"
done

# 3. library resources: compile each AAR's res/ with aapt2 (once per AAR version). aapt2 10 predates <macro>
#    resources (Material 1.7+): inline every @macro/x reference and drop the definitions first.
inline_macros() {
  local res=$1 sedf=$W/macros.sed
  grep -rhoE '<macro name="[A-Za-z0-9_]+">[^<]*</macro>' "$res" --include='*.xml' \
    | sed -E 's#<macro name="([A-Za-z0-9_]+)">([^<|&]*)</macro>#s|@macro/\1\\b|\2|g#' > "$sedf" || true
  [ -s "$sedf" ] || return 0
  grep -rlE '@macro/|<macro ' "$res" --include='*.xml' | xargs sed -i -f "$sedf" -e '/<macro name=/d'
  if grep -rq '@macro/' "$res" --include='*.xml'; then echo "android-build.sh: unresolved @macro in $res" >&2; exit 1; fi
}
LIB_RES=()
while read -r d; do
  [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ] || continue
  z=$W/flat/$(echo "${d#"$T"/aar/main/}" | tr / _).zip
  if [ ! "$z" -nt "$d/AndroidManifest.xml" ]; then
    inline_macros "$d/res"
    aapt2 compile --dir "$d/res" -o "$z"
  fi
  LIB_RES+=(-R "$z")
done < "$W/aars-main.txt"

# 4. Debian's framework-res.apk is API 29. The newer framework resources that the libraries or the app refer to
#    (android:lStar, @android:color/system_*, ...) go into a small extra 'android' package, each with its real
#    public id as read from android-all's android.R, which aapt2 gets as a second -I.
[ -s "$W/framework.syms" ] || aapt2 dump resources "$FW" 2>/dev/null \
  | sed -nE 's/^ *resource 0x[0-9a-f]+ ([a-z]+\/[A-Za-z0-9_.]+).*/\1/p' | sort -u > "$W/framework.syms"
{ sed 's#$#/res#' "$W/aars-main.txt"; echo "$RES"; } | while read -r r; do [ -d "$r" ] && find "$r" -name '*.xml' -print0; done \
  | xargs -0 cat \
  | grep -oE '@android:[a-z]+/[A-Za-z0-9_.]+|\?android:(attr/)?[A-Za-z0-9_]+|android:[A-Za-z0-9_]+=|name="android:[A-Za-z0-9_]+"' \
  | sed -E 's#^@android:##; s#^\?android:(attr/)?#attr/#; s#^android:([A-Za-z0-9_]+)=#attr/\1#; s#^name="android:([A-Za-z0-9_]+)"#attr/\1#' \
  | sort -u | comm -23 - "$W/framework.syms" > "$W/missing.syms.new" || true
EXT_I=()
if [ -s "$W/missing.syms.new" ]; then
  if ! cmp -s "$W/missing.syms.new" "$W/missing.syms" || [ ! -f "$W/android-ext.apk" ]; then
    # shellcheck disable=SC2046
    "$JAVAP" -constants -cp "$ANDROID_ALL_JAR" $(cut -d/ -f1 "$W/missing.syms.new" | sort -u | sed 's/^/android.R$/') | awk '
      /^public final class android\.R\$/ { t = $4; sub(/.*\$/, "", t) }
      /public static final int / { n = $5; v = $7; sub(/;/, "", v); printf "%s/%s 0x%08x\n", t, n, v }' > "$W/android.ids"
    rm -rf "$W/ext"; mkdir -p "$W/ext/res/values"
    echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$W/ext/AndroidManifest.xml"
    awk 'NR == FNR { id[$1] = $2; next }
      {
        split($0, p, "/"); t = p[1]; n = p[2]
        if (!($0 in id)) { print "android-build.sh: no id for android:" $0 " in android-all" > "/dev/stderr"; next }
        if (t == "attr")          v = "<attr name=\"" n "\" format=\"" (n == "lStar" ? "float" : "reference|string|integer|boolean|color|float|dimension|fraction") "\"/>"
        else if (t == "color")    v = "<color name=\"" n "\">#ff000000</color>"
        else if (t == "dimen")    v = "<dimen name=\"" n "\">0dp</dimen>"
        else if (t == "style")    v = "<style name=\"" n "\"/>"
        else if (t == "string")   v = "<string name=\"" n "\">x</string>"
        else if (t == "integer")  v = "<integer name=\"" n "\">0</integer>"
        else if (t == "bool")     v = "<bool name=\"" n "\">false</bool>"
        else if (t == "drawable") v = "<drawable name=\"" n "\">#00000000</drawable>"
        else if (t == "id")       v = "<item type=\"id\" name=\"" n "\"/>"
        else { print "android-build.sh: cannot stub android:" $0 > "/dev/stderr"; next }
        print "  " v "\n  <public type=\"" t "\" name=\"" n "\" id=\"" id[$0] "\"/>"
      }
      BEGIN { print "<resources>" } END { print "</resources>" }' "$W/android.ids" "$W/missing.syms.new" > "$W/ext/res/values/values.xml"
    aapt2 compile --dir "$W/ext/res" -o "$W/ext.zip"
    aapt2 link --manifest "$W/ext/AndroidManifest.xml" -o "$W/android-ext.apk" "$W/ext.zip"
    cp "$W/missing.syms.new" "$W/missing.syms"
  fi
  EXT_I=(-I "$W/android-ext.apk")
fi
rm -f "$W/missing.syms.new"

# 5. link: the framework (+ extension) as includes, the libraries' resources as overlays (a later one wins), the app's
#    last; R.java of the app package with every symbol; R.txt with the final ids
rm -f "$W/app.zip"
aapt2 compile --dir "$RES" -o "$W/app.zip"
ASSET_ARGS=()
[ -d "$ASSETS" ] && ASSET_ARGS+=(-A "$ASSETS")
while read -r d; do [ -d "$d/assets" ] && ASSET_ARGS+=(-A "$d/assets"); done < "$W/aars-main.txt"
rm -rf "$GEN"; mkdir -p "$GEN"
aapt2 link -o "$W/resources.ap_" -I "$FW" "${EXT_I[@]}" --manifest "$MANIFEST" --auto-add-overlay \
  "${LIB_RES[@]}" "$W/app.zip" "${ASSET_ARGS[@]}" --java "$GEN" --output-text-symbols "$W/R.txt"

# 6. an R class per library package: the symbols of that library's R.txt, with the ids just linked
while read -r d; do
  [ -s "$d/R.txt" ] && echo "$(pkg_of "$d/AndroidManifest.xml") $d/R.txt"
done < "$W/aars-main.txt" | awk -v app="$APP_PKG" '$1 != app { f[$1] = f[$1] " " $2 } END { for (p in f) print p f[p] }' \
  | while read -r pkg files; do
    dir=$GEN/$(echo "$pkg" | tr . /); mkdir -p "$dir"
    # shellcheck disable=SC2086
    awk -v pkg="$pkg" '
      FNR == NR { line[$2 " " $3] = $0; next }
      { k = $2 " " $3; if (!(k in line) || (k in seen)) next; seen[k] = 1
        split(line[k], f, " ")
        if (f[1] == "int[]") { v = line[k]; sub(/^[^{]*/, "", v); body[f[2]] = body[f[2]] "    public static final int[] " f[3] " = " v ";\n" }
        else body[f[2]] = body[f[2]] "    public static final int " f[3] " = " f[4] ";\n" }
      END { print "package " pkg ";\n\npublic final class R {"
            for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
            print "}" }' "$W/R.txt" $files > "$dir/R.java"
  done

# 7. Robolectric's build-system API (4.18.1 reads exactly these three keys)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$W/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-build.sh: $(grep -c '' "$W/aars-main.txt") + $(grep -c '' "$W/aars-test.txt") AARs, $(( ${#LIB_RES[@]} / 2 )) res dirs linked, $(grep -c '' "$W/R.txt") symbols, $(find "$GEN" -name R.java | wc -l) R classes"
