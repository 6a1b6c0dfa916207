#!/usr/bin/env bash
# Starts the monitor.php stand-in of stubs/ and the MIDlet in MicroEmulator's window, pointed at it.
# Usage: ./run.sh [port]   (under a desktop, or with DISPLAY set to an X server such as Xvfb)
set -euo pipefail
cd "$(dirname "$0")"
port="${1:-8765}"
mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test
java stubs/MonitorServer.java "$port" stubs/monitor-data.xml &
server=$!
trap 'kill $server 2>/dev/null' EXIT
sleep 2
java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$port" \
  -cp "target/classes:$(cat target/classpath.txt)" org.microemu.app.Main tj.pardokht.app.MonitoringMIDlet
