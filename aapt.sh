#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path and
# compiles src/main/res with theirs through Debian's aapt into R classes and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")"
T=target; A=$T/aar; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=(); pkgs=()
for f in $A/*.aar $A/*.jar; do
  d=${f%.*}
  if [[ $f == */refresh-layout-kernel-*.aar && ! -f $d.jetified ]]; then  # built on android.support.*: to androidx
    java -cp "$T/jetifier/*" Jetify.java "$f" "$f.tmp"; mv "$f.tmp" "$f"; rm -rf "$d" "$T/classes/.from-${d##*/}"; touch "$d.jetified"
  fi
  [ -d "$d" ] || { mkdir -p "$d"; case $f in *.aar) unzip -qo "$f" -d "$d" ;; esac; }
  m=$T/classes/.from-$(basename "$d")
  if [ ! -f "$m" ]; then
    case $f in
      *.aar) [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*' ;;
      *.jar) unzip -qo "$f" -d $T/classes -x 'META-INF/*' ;;
    esac
    touch "$m"
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  [ -f "$d/AndroidManifest.xml" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# The code's own R packages, less those whose R.java the sources hold and the app's own.
own=$(cat $(find src/main/java stubs -name "*.java" 2>/dev/null) | grep -oE "^import [a-zA-Z0-9_.]+\.R;|\b[a-z][a-zA-Z0-9_]*(\.[a-z][a-zA-Z0-9_]*)+\.R\.[a-z]+\." \
  | sed -E 's/^import //; s/\.R(;|\.[a-z]+\.)$//' | sort -u)
have=$(find src/main/java -name R.java | sed 's#^src/main/java/##; s#/R.java$##; s#/#.#g')
extra=$(printf '%s\n' "${pkgs[@]}" $own | sort -u | grep -vxF -e vch.qfq.raise_chickens $(printf -- '-e %s ' $have) | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
  -I $FW -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
printf 'android_resource_apk=%s\nandroid_custom_package=vch.qfq.raise_chickens\n' "$(pwd)/$T/resources.ap_" \
  > $T/test-classes/com/android/tools/test_config.properties
