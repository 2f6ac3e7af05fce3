#!/bin/bash
# Runs the app under Robolectric from its launcher against the backend stand-in and prints the screen it reaches
# (a picture of it goes to target/start-screen.png). The stand-in starts in-process unless one is named:
#   scripts/start.sh [-Dsybelix.api=http://127.0.0.1:8080/api/v1/]
set -euo pipefail
cd "$(dirname "$0")/.."
for arg in "$@"; do
  case "$arg" in -Dsybelix.api=*) export SYBELIX_API="${arg#-Dsybelix.api=}" ;; esac
done
rm -f target/start-screen.png
mvn -B -q test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false | grep -E '^(Backend|Screen|OTP)' || true
test -f target/start-screen.png
