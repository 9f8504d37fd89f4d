// Stand-in for the ObjectBox library (no native engine here): the in-memory store takes its entities
// from the *_ classes, so the model only needs describing, not encoding.
package io.objectbox;

public class ModelBuilder {

    public ModelBuilder() {
    }

    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder();
    }

    /** No native engine reads the model, so it has no bytes. */
    public byte[] build() {
        return new byte[0];
    }

    public static class EntityBuilder {

        EntityBuilder() {
        }

        public EntityBuilder id(int id, long uid) {
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder();
        }

        public void entityDone() {
        }
    }

    public static class PropertyBuilder {

        PropertyBuilder() {
        }

        public PropertyBuilder id(int id, long uid) {
            return this;
        }

        public PropertyBuilder flags(int flags) {
            return this;
        }
    }
}
