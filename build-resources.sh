#!/usr/bin/env bash
# Called by Maven in generate-sources: puts the AARs' classes on the class path and links the
# resources of the app and of each AAR with Debian's aapt, which writes R for every package.
set -euo pipefail
shopt -s nullglob
framework_res=$1
target=$PWD/target
rm -rf "$target/aar" "$target/test-aar-classes"
mkdir -p "$target/aar" "$target/classes" "$target/test-aar-classes" "$target/generated-sources/r"
explode() { # explode <aar> <folder for its classes>
    local dir=$target/aar/$(basename "$1" .aar)
    mkdir -p "$dir" && (cd "$dir" && jar xf "$1")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then (cd "$2" && jar xf "$jar"); fi
    done
    rm -rf "$2/META-INF"
}
res_args=()
packages=()
for aar in "$target"/aars/main/*.aar; do
    explode "$aar" "$target/classes"
    dir=$target/aar/$(basename "$aar" .aar)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    if [ -d "$dir/res" ]; then
        # aapt v1 cannot read some aapt2-era XML of the AARs.
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
        find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$dir/res")
    fi
done
for aar in "$target"/aars/test/*.aar; do
    explode "$aar" "$target/test-aar-classes"
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I "$framework_res" -S src/main/res "${res_args[@]}" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/app.apk"
