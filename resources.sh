#!/bin/bash
# Run by the build (pom.xml, generate-sources) with the paths of the AARs that Maven resolved:
# unpacks each, puts its classes on the class path, and links the app's and the AARs' resources
# with Debian's aapt into target/resources.apk (read by Robolectric) and their R classes (target/r).
set -e
t=target
mkdir -p $t/classes $t/r
for a in "$@"; do
  n=$t/aar/$(basename "$a" .aar)
  mkdir -p $n
  unzip -qo "$a" -d $n
  if [ -f $n/classes.jar ]; then unzip -qo $n/classes.jar -d $t/classes; fi
done
# aapt1 does not know the <id> tag of newer libraries.
sed -i 's|<id name=|<item type="id" name=|' $t/aar/*/res/values/values.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  $(for d in $t/aar/*/res; do echo "-S $d"; done) \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.apk -m -J $t/r \
  --custom-package androidx.appcompat \
  --extra-packages androidx.appcompat.resources:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate
