#!/usr/bin/env bash
# Starts the app under Robolectric with the server stand-in: prints each screen and takes
# commands (show, click, nth, type, enter, pull, more, pick, page js, page link, hover, back, quit; README) from the arguments or stdin.
# Builds first when there is no build yet.
cd "$(dirname "$0")"
[ -f target/test-classpath.txt ] && [ -d target/test-classes/launcher ] || mvn -q -DskipTests test-compile || exit 1
CP=target/test-classes:target/classes:$(cat target/test-classpath.txt)
exec java -XX:TieredStopAtLevel=1 -Duser.timezone=Asia/Shanghai -cp "$CP" launcher.AppLauncherMain "$@"
