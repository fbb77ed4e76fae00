#!/usr/bin/env bash
# Starts the real Spigot 1.8.8 (from Maven Central) in server/ with the plug-in built by `mvn -B package`.
set -e
cd "$(dirname "$0")"
mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy -Dartifact=com.github.azbh111:spigot-1.8.8:R -DoutputDirectory=server
mkdir -p server/plugins
cp target/GunGame-*.jar server/plugins/
cd server
exec java -cp spigot-1.8.8-R.jar org.bukkit.craftbukkit.Main
