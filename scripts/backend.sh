#!/bin/bash
# Runs the backend stand-in (stubs/backend) by itself and prints its base URL: scripts/backend.sh [port]
set -euo pipefail
cd "$(dirname "$0")/.."
[ -f target/test-classes/backend/BackendKt.class ] || mvn -B -q test-compile
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/backend-cp.txt -Dmdep.includeScope=test >/dev/null
exec java -cp "target/test-classes:$(cat target/backend-cp.txt)" backend.BackendKt "$@"
