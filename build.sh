#!/usr/bin/env bash
# Installs Debian's aapt and the Android framework resources when they are missing, then builds
# the app (resources, R classes, Kotlin and Java) and runs its Robolectric tests.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi
exec mvn -B -ntp verify "$@"
