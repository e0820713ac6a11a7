#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to $1/aar-files: their classes (classes.jar, libs/*.jar) into
# $1/classes (test AARs into $1/test-classes), their res/ to $1/aar-res/<artifact> in a form that
# Debian's aapt (v1) reads, and their package names, ':'-joined, to $1/aar-packages.txt.
set -euo pipefail
shopt -s nullglob
target=$(cd "$1" && pwd)
done=$target/aar-packages.txt
# Nothing to do when neither this script nor an AAR changed since the last run.
[ "$done" -nt "$0" ] && [ -z "$(find "$target/aar-files" -newer "$done")" ] && exit 0
rm -rf "$target/aars" "$target/aar-res"
mkdir -p "$target/classes" "$target/test-classes" "$target/aar-res"
packages=()
for file in "$target"/aar-files/*/*.aar; do
  name=$(basename "$file" .aar)
  dir=$target/aars/$name
  mkdir -p "$dir" && (cd "$dir" && jar xf "$file")
  case $file in */test/*) classes=$target/test-classes ;; *) classes=$target/classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$classes" && jar xf "$jar")
  done
  case $file in */test/*) continue ;; esac
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  res=$target/aar-res/$name
  cp -r "$dir/res" "$res"
  for sub in "$res"/*-v[0-9]*; do
    [ "${sub##*-v}" -gt 29 ] && rm -rf "$sub"
  done
  find "$res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
    s/<id name=/<item type="id" name=/g;
    s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
    s/<attr format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g;
    s{<dimen name="([^"]+)">([-\d.]+%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g' {} +
  find "$res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
done
rm -f "$target"/classes/META-INF/*.SF "$target"/classes/META-INF/*.RSA "$target"/classes/META-INF/*.DSA
(IFS=:; echo "${packages[*]}") > "$done"
