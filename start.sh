#!/usr/bin/env bash
# Builds the app and starts it in Robolectric, its host, with the stand-in store server:
#   ./start.sh [ActivityClass] [key=value ...]
# prints the screen's visible texts and saves app/target/screen.png.
set -euo pipefail
cd "$(dirname "$0")"
activity="${1:-}"
shift || true
extras=$(IFS=,; echo "$*")
exec ./build.sh -q -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.activity="$activity" -Dstart.extras="$extras"
