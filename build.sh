set -e
mvn -q test-compile
m=~/.m2/repository
awk '/class [a-z]+ \{/{t=$5} / int /{sub(";","",$7); print "com.valnotia.app:" t "/" $5 " = " $7}' src/main/java/com/valnotia/app/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.apk --manifest src/main/AndroidManifest.xml -I $m/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar --stable-ids target/ids.txt target/res.zip
(cd target/test-classes && unzip -oq $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar && unzip -oq classes.jar && rm classes.jar)
mvn -q surefire:test
