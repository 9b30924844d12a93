#!/usr/bin/env bash
# Each run starts the stand-in client in a fresh JVM and game folder, as the README does.
cd "$(dirname "$0")/../.." || exit 1
passed=0 failed=0

# run CONFIG ARGS...: what the client printed, its exit code, then its config file (first written with CONFIG)
run() {
    dir=$(mktemp -d) && mkdir "$dir/config" && printf '%b' "$1" > "$dir/config/changed_cosmetic_patch-client.toml"
    java -javaagent:stubs/target/stubs.jar -cp target/changed_cosmetic_patch.jar net.minecraft.client.main.Main --gameDir "$dir" "${@:2}" 2>&1
    echo "exit $?"
    cat "$dir"/config/*
}

# check NAME OUTPUT TEXT...: the output holds each TEXT
check() {
    for text in "${@:3}"; do
        [[ $2 == *"$text"* ]] || { echo "FAILED $1: $text in:"$'\n'"$2"; failed=$((failed + 1)); return; }
    done
    passed=$((passed + 1))
}

A=changed,changed_addon
out=$(run "" --mods $A --entity changed:wolf --entity changed_addon:form_latex_snep_feral --roomba 5 --roomba 0 --charger occupied --charger empty)
check "starts on a client" "$out" $' * Changed\n + Changed Addon Plus\n' "Starting common machine..." "exit 0"
check "writes the client config" "$out" $'#X Offset\n\t\tx = "-0.9"'
check "poses paw beans, not for ignored ids" "$out" "wolf right [-0.9, -0.5, -1.0] rotation [0.0, 1.5707964, 0.0]" \
    "wolf left [0.9, -0.5, -1.0] rotation [0.0, 4.712389, 0.0]" "feral right [0.0, 0.0, 0.0] rotation [0.0, 0.0, 0.0]"
check "draws roomba eyes when charged" "$out" $'roomba 5 eyes changed_cosmetic_patch:textures/roomba_e.png light 15728880 overlay 655360\nroomba 0' \
    $'roomba 0 entity_cutout_no_cull changed:textures/roomba.png light 15728640 overlay 655360\ncharger'
check "charger glows when occupied" "$out" $'charger occupied light 7\ncharger empty light 0'
check "refuses a dedicated server" "$(run "" --server)" "You are not suppose to install" "exit 1"
check "no paw beans without the addon" "$(run "" --entity changed:wolf)" " - Changed Addon Plus" "wolf right [0.0, 0.0, 0.0]"
check "skips arms without paw beans" "$(run "" --mods $A --no-paw-beans --entity changed:wolf)" "wolf right null" "exit 0"
check "no eyes when turned off" "$(run '[emissive_texture.roomba]\nglow_roomba_eyes = false' --roomba 5 --charger empty)" $'roomba.png light 15728640 overlay 655360\ncharger'
check "follows edits, falls back, puts back wrong types" "$(run '[paw_beans]\nignored_entities = [1]\n[paw_beans.right_arm]\nx = "abc"\ny = "2.5"
[paw_beans.left_arm]\nx = 5\n[emissive_texture.roomba]\nalways_glow = true\nroomba_charger_glow = false' --mods $A --entity changed:wolf --roomba 0 --charger occupied)" \
    "wolf right [-0.9, 2.5, -1.0]" "roomba 0 eyes" "charger occupied light 0" 'x = "0.9"' 'ignored_entities = ["changed_addon:form_latex_snep", '

echo "$passed passed, $failed failed"
[ "$failed" = 0 ]
