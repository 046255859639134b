#!/usr/bin/env bash
# The start command (README): builds, then runs MainActivity on the device stand-in (stubs/test/com/vp/device)
# with the game server stand-in on loopback; reads commands from standard input, one a line.
set -e
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test.classpath >&2 </dev/null
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens=java.base/java.io=ALL-UNNAMED -Xmx4g \
	-cp "target/test-classes:target/classes:target/monitor/classes.jar:$(cat target/test.classpath)" com.vp.device.Start
