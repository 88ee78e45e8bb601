#!/usr/bin/env bash
# Starts the app as a user would: Robolectric hosts TTAppActivity (stubs/src/host/java/AppHost.java) with the
# stand-ins of stubs/ running, and prints what the WebView loads, every dialog and every script evaluated in the
# page. Each argument is a bridge URL that the page sends, in order.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
mvn -q -B test -Dtest=AppHost -DfailIfNoTests=false -Dsurefire.failIfNoSpecifiedTests=false -Dapp.urls="$*" \
  | sed 's/\x1b\[[0-9;]*m//g' | grep -E '^\[(host|platform API stand-in)\]'
