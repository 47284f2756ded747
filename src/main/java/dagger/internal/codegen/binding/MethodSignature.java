package dagger.internal.codegen.binding;

import com.google.common.base.Equivalence;
import com.google.common.collect.ImmutableList;

import dagger.internal.codegen.extension.DaggerStreams;
import dagger.internal.codegen.xprocessing.XElements;
import dagger.internal.codegen.xprocessing.XTypes;
import dagger.spi.internal.shaded.androidx.room.compiler.processing.XMethodType;
import dagger.spi.internal.shaded.androidx.room.compiler.processing.XProcessingEnv;
import dagger.spi.internal.shaded.androidx.room.compiler.processing.XType;

/**
 * The name, parameter types and thrown types of a method.
 *
 * <p>The return type is not stored.
 */
public abstract class MethodSignature {

  /**
   * Returns a {@link MethodSignature} representing the method.
   *
   * <p>The parameter types are resolved as members of the component type. The return type is not
   * considered.
   */
  public static MethodSignature forComponentMethod(
      ComponentDescriptor.ComponentMethodDescriptor componentMethod,
      XType componentType,
      XProcessingEnv processingEnv) {
    // Resolving as a member of the component type substitutes its type arguments, so an inherited
    // generic method yields concrete parameter types.
    XMethodType type = componentMethod.methodElement().asMemberOf(componentType);
    String name = XElements.getSimpleName(componentMethod.methodElement());
    // Types are wrapped in an equivalence so signatures compare by type equivalence rather than by
    // object identity; order is kept, so the same types in a different order give a different
    // signature.
    ImmutableList<Equivalence.Wrapper<XType>> parameterTypes =
        type.getParameterTypes().stream()
            .map(XTypes.equivalence()::wrap)
            .collect(DaggerStreams.toImmutableList());
    // Thrown types come from the declared element, not the resolved member type, so they are not
    // substituted against the component type.
    ImmutableList<Equivalence.Wrapper<XType>> thrownTypes =
        componentMethod.methodElement().getThrownTypes().stream()
            .map(XTypes.equivalence()::wrap)
            .collect(DaggerStreams.toImmutableList());
    return new AutoValue_MethodSignature(name, parameterTypes, thrownTypes);
  }

  abstract String name();

  abstract ImmutableList<Equivalence.Wrapper<XType>> parameterTypes();

  /** The types in the {@code throws} clause of the method. */
  abstract ImmutableList<Equivalence.Wrapper<XType>> thrownTypes();
}
