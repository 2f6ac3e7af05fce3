#!/bin/bash
# Android resources for the Maven build: unpacks the AARs (classes -> target/classes, res -> target/aar-res/<name>),
# compiles src/main/res and links it with them against Debian's framework-res.apk, writing R for the app, its module
# packages and every library package into target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; FW=/usr/share/android-framework-res/framework-res.apk; S=scripts
APP=com.project.sybelix
MODULES=com.sybelix.common:com.sybelix.listing:com.sybelix.trading:com.sybelix.qc:com.sybelix.doctor:com.sybelix.chatbot:com.sybelix.referandreward
mkdir -p $T/classes $T/generated-sources/r
if [ ! -f $T/aar-x/.done ] || [ pom.xml -nt $T/aar-x/.done ]; then
  rm -rf $T/aar-x $T/aar-res $T/res-flat; mkdir -p $T/aar-x $T/aar-res $T/res-flat
  for aar in $T/aars/*.aar; do
    n=$(basename $aar .aar); d=$T/aar-x/$n; mkdir -p $d; unzip -qo $aar -d $d
    [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
    for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
    if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
      python3 $S/strip_res.py $d/res $T/aar-res/$n
      aapt2 compile --dir $T/aar-res/$n -o $T/res-flat/$n.zip
      sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1 >> $T/aar-x/packages.txt
    fi
  done
  touch $T/aar-x/.done
fi
python3 $S/stable_ids.py $APP $T/stable-ids.txt
rm -f $T/app-res.zip; aapt2 compile --dir src/main/res -o $T/app-res.zip
R=""; for z in $T/res-flat/*.zip; do R="$R -R $z"; done
rm -rf $T/generated-sources/r/*
aapt2 link -o $T/resources.ap_ -I $FW --manifest src/main/AndroidManifest.xml --java $T/generated-sources/r \
  --auto-add-overlay --stable-ids $T/stable-ids.txt --extra-packages "$MODULES:$(sort -u $T/aar-x/packages.txt | paste -sd:)" \
  $R $T/app-res.zip --output-text-symbols $T/R.txt
python3 $S/fix_r.py $T/generated-sources/r
