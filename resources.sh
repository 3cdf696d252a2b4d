#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin): unpacks each AAR that maven-dependency-plugin copied to
# target/aar, puts its classes in target/classes, and compiles its resources with the app's in one aapt
# run into target/resources.ap_, writing R classes only for the AndroidX packages that read their own.
set -e
cd target
res=()
for aar in aar/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes; fi
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_ -J generated-sources/r \
    --custom-package androidx.appcompat --extra-packages androidx.appcompat.resources:androidx.core
