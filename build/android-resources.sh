#!/usr/bin/env bash
# Does for the Android parts what Maven cannot: puts the classes of the AARs that
# copy-dependencies left in target/aar/<scope>/ on the class paths (test-scope AARs on the test
# class path only), and has Debian's aapt make the R classes and the compiled resources
# (target/infinitezoom.ap_, which Robolectric reads) from src/main/res and the AARs' resources,
# in one id space.
# Usage: build/android-resources.sh <target folder> <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/.."
target=$(realpath "$1")
framework=$2

rm -rf "$target/aar-unpacked"
mkdir -p "$target/generated-sources/aapt" "$target/classes" "$target/test-classes"
packages=()
resources=()
for aar in "$target"/aar/*/*.aar; do
	scope=$(basename "$(dirname "$aar")")
	dir="$target/aar-unpacked/$scope/$(basename "$aar" .aar)"
	mkdir -p "$dir"
	(cd "$dir" && jar xf "$aar")
	classes="$target/classes"
	[ "$scope" = test ] && classes="$target/test-classes"
	for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
		[ -f "$jar" ] && (cd "$classes" && jar xf "$jar")
	done
	if [ -s "$dir/R.txt" ]; then
		packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
	fi
	if [ -d "$dir/res" ]; then
		# aapt v1 wants <item type="id"> where newer AARs write <id>
		find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"[^/]*/>|<item type="id" name="\1"/>|g' {} +
		resources+=(-S "$dir/res")
	fi
done
rm -rf "$target/classes/META-INF/MANIFEST.MF" "$target/test-classes/META-INF/MANIFEST.MF"

aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
	-J "$target/generated-sources/aapt" -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
	-A src/main/assets -I "$framework" -F "$target/infinitezoom.ap_"
