#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (their classes onto the class path) and makes R with aapt.
set -euo pipefail
t=target
mkdir -p $t/classes $t/test-classes $t/aar $t/aar-test $t/generated-sources/r
unpack() { # $1: folder of AARs, $2: class output folder, $3: unpack folder
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    [ "$1" = $t/test-aars ] && [ -e "$t/aars/$(basename "$a")" ] && continue
    n=$(basename "$a" .aar); d=$3/$n
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && (cd "$d" && jar xf "$OLDPWD/$a")
    fi
    if [ -f "$d/classes.jar" ]; then (cd "$2" && jar xf "$OLDPWD/$d/classes.jar"); fi
  done
}
unpack $t/aars $t/classes $t/aar
unpack $t/test-aars $t/test-classes $t/aar-test
rm -rf $t/classes/META-INF $t/test-classes/META-INF/*.kotlin_module 2>/dev/null || true
res=(); pk=()
for d in $t/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pk+=("$p")
  fi
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_
