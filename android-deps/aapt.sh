#!/usr/bin/env bash
# Builds a module's resources with Debian's aapt (v1) against the unpacked AARs: R.java for the
# module's package and for each library package, the resource apk, the merged manifest, and the
# test_config.properties through which Robolectric loads them.
# Usage: aapt.sh <module dir> [<res dir of a module it depends on>...]
set -euo pipefail
module=$1; shift
deps=$(cd "$(dirname "$0")" && pwd)/target
out=$module/target
package_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
pkg=$(package_of "$module/src/main/AndroidManifest.xml")
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=(-S "$module/src/main/res")
extra=$(cat "$deps/aar-packages.txt")
libraries=()
for dir in "$@"; do
  res+=(-S "$dir")
  extra="$(package_of "$dir/../AndroidManifest.xml"):$extra"
  libraries+=("$dir/../AndroidManifest.xml")
done
# The merged manifest: the module's, with the components that its libraries declare (the first
# declaration of a name wins, a relative name taken in its library's package) and
# ${applicationId} filled in.
components=$(perl -0ne '
  my ($library) = m{package="([^"]+)"};
  while (m{<application\b[^>]*>(.*?)</application>}sg) {
    my $body = $1;
    while ($body =~ m{(<(activity|service|provider|receiver)\b[^>]*?(?:/>|>.*?</\2>))}sg) {
      my $component = $1;
      my ($name) = $component =~ /android:name="([^"]+)"/;
      next if $seen{$name}++;
      $component =~ s/\s+tools:\w+="[^"]*"//g;
      $component =~ s/android:name="\./android:name="$library./g;
      print "$component\n";
    }
  }' "${libraries[@]}" "$deps"/aars/*/AndroidManifest.xml)
COMPONENTS=$components perl -0pe 's{</application>}{$ENV{COMPONENTS}\n</application>}; s/\$\{applicationId\}/'"$pkg"'/g' \
  "$module/src/main/AndroidManifest.xml" > "$out/AndroidManifest.xml"
for dir in "$deps"/aar-res/*/; do res+=(-S "$dir"); done
aapt package -f -m -M "$out/AndroidManifest.xml" "${res[@]}" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  -F "$out/resources.ap_" --extra-packages "$extra" --non-constant-id
cat > "$out/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$out/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
END
