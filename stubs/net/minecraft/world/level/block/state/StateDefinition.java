// Stand-in for the host class StateDefinition: the properties a block declared.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public final class StateDefinition<O, S> {
    private final Block owner;
    private final List<DirectionProperty> properties;

    private StateDefinition(Block owner, List<DirectionProperty> properties) {
        this.owner = owner;
        this.properties = properties;
    }

    /**
     * The state with each property at its first value.
     */
    public BlockState m_61090_() {
        Map<DirectionProperty, Direction> values = new LinkedHashMap<>();
        for (DirectionProperty property : properties) {
            values.put(property, property.values().get(0));
        }
        return new BlockState(owner, values);
    }

    public static final class Builder<O, S> {
        private final List<DirectionProperty> properties = new ArrayList<>();

        public Builder<O, S> m_61104_(DirectionProperty... declared) {
            // Appends the properties without any checks, unlike the game's builder, which throws
            // when a property name is already declared.
            properties.addAll(List.of(declared));
            return this;
        }

        public StateDefinition<O, S> create(Block owner) {
            return new StateDefinition<>(owner, List.copyOf(properties));
        }
    }
}
